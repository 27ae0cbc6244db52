/*
 * Read at run time through reflection, which the retention allows; value is the row's caption, and
 * the defaults give a 0 to 1 range in steps of 0.01.
 */
package net.draverix.physics.vines;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a setting field that AdjustableUtil turns into an option. min, max and step are used for
 * numbers, kind for Strings; a non-empty section puts a caption row before the field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Adjustable {
	String value();
	double min() default 0;
	double max() default 1;
	double step() default 0.01;
	Kind kind() default Kind.TEXT;
	String section() default "";

	enum Kind { TEXT, PARTICLE, SOUND }
}
