/*
 * Turns a COLLADA file into a ColladaMesh by walking its DOM. First it gathers every float source
 * and its accessor stride. Then it reads the positions through <vertices> and builds quads from
 * each <triangles> or <polylist>. The helpers look only at direct element children. child throws
 * when a name is absent, and the single catch turns any such failure into a null result.
 */
package net.draverix.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.joml.Vector3d;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

public class ColladaParser {
	/**
	 * Reads the positions, texture coordinates and faces (triangles and polylists) of the first
	 * geometry of a COLLADA file, or returns null when it cannot.
	 */
	public static ColladaMesh loadStaticModel(File file) {
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			// Quiet: a file that is not XML only makes the result null.
			builder.setErrorHandler(new DefaultHandler());
			Document document = builder.parse(file);
			if (!document.getDocumentElement().getTagName().equals("COLLADA")) {
				return null;
			}
			Element mesh = child((Element) document.getElementsByTagName("geometry").item(0), "mesh");

			Map<String, float[]> sources = new HashMap<>();
			Map<String, Integer> strides = new HashMap<>();
			for (Element source : children(mesh, "source")) {
				// Inputs refer to sources as "#id", so the key carries the hash and the source
				// attributes can be looked up directly.
				String id = "#" + source.getAttribute("id");
				sources.put(id, floats(child(source, "float_array")));
				String stride = child(child(source, "technique_common"), "accessor").getAttribute("stride");
				// A missing stride attribute counts as one value per element.
				strides.put(id, stride.isEmpty() ? 1 : Integer.parseInt(stride));
			}

			ColladaMesh result = new ColladaMesh();
			// The faces reach the positions through <vertices>, the mesh's only one.
			for (Element input : children(child(mesh, "vertices"), "input")) {
				if (input.getAttribute("semantic").equals("POSITION")) {
					float[] positions = sources.get(input.getAttribute("source"));
					// Trailing values that don't make a full triple are dropped: 7 floats give 2
					// points, since i = 6 fails 8 < 7.
					for (int i = 0; i + 2 < positions.length; i += 3) {
						result.positions.add(new Vector3d(positions[i], positions[i + 1], positions[i + 2]));
					}
				}
			}

			// Every child is visited, so all triangles and polylist blocks of the mesh are read;
			// other tags are skipped.
			for (Element primitive : children(mesh, null)) {
				boolean triangles = primitive.getTagName().equals("triangles");
				if (!triangles && !primitive.getTagName().equals("polylist")) {
					continue;
				}
				float[] uvs = null;
				int uvStride = 2, positionOffset = 0, uvOffset = 0, stride = 1;
				for (Element input : children(primitive, "input")) {
					int offset = Integer.parseInt(input.getAttribute("offset"));
					// Each corner takes one index per offset in use, so the stride is one past the
					// highest offset: inputs at offsets 0 and 1 give a stride of 2.
					stride = Math.max(stride, offset + 1);
					String semantic = input.getAttribute("semantic");
					if (semantic.equals("VERTEX")) {
						positionOffset = offset;
					} else if (semantic.equals("TEXCOORD") && uvs == null) {
						uvs = sources.get(input.getAttribute("source"));
						uvStride = strides.get(input.getAttribute("source"));
						uvOffset = offset;
					}
				}

				int[] p = ints(child(primitive, "p"));
				// count is the number of faces: a triangles block has 3 corners per face, while a
				// polylist gives each face's size in vcount.
				int count = Integer.parseInt(primitive.getAttribute("count"));
				int[] vcount = triangles ? null : ints(child(primitive, "vcount"));
				int start = 0;
				for (int face = 0; face < count; face++) {
					int n = triangles ? 3 : vcount[face];
					// A quad stays whole; any other polygon becomes a fan of triangles.
					for (int second = 1; second + 1 < n; second += n == 4 ? 2 : 1) {
						int[] order = n == 4 ? new int[] { 0, 1, 2, 3 } : new int[] { 0, second, second + 1, second + 1 };
						int[] corners = new int[4];
						float[] quadUvs = new float[8];
						for (int c = 0; c < 4; c++) {
							// start and order[c] count corners, and stride turns that into a slot
							// in <p>: start 6, corner 2 and stride 2 give p[16 + offset].
							int at = (start + order[c]) * stride;
							corners[c] = p[at + positionOffset];
							if (uvs != null) {
								// The uv index scales by the source's own stride, so a stride of 3
								// still reads u and v from the front of each group.
								int uv = p[at + uvOffset] * uvStride;
								quadUvs[c * 2] = uvs[uv];
								// COLLADA's v runs up from the bottom of the image, Minecraft's down from the top.
								quadUvs[c * 2 + 1] = 1.0F - uvs[uv + 1];
							}
						}
						result.quads.add(new ColladaMesh.Quad(corners, quadUvs));
					}
					// start counts corners, not indices, so it advances by the face size whatever
					// the stride.
					start += n;
				}
			}
			return result;
		} catch (Exception e) {
			// Missing file, not XML, not COLLADA, or a part missing: no mesh.
			return null;
		}
	}

	private static Element child(Element parent, String name) {
		// An absent child makes get(0) throw IndexOutOfBoundsException, which loadStaticModel's
		// catch turns into null.
		return children(parent, name).get(0);
	}

	// The element children of parent, all of them when name is null.
	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node instanceof Element element && (name == null || element.getTagName().equals(name))) {
				list.add(element);
			}
		}
		return list;
	}

	private static String[] tokens(Element element) {
		String text = element.getTextContent().trim();
		// Trimming, then splitting on runs of whitespace, gives one token per number, and blank
		// text gives an empty array.
		return text.isEmpty() ? new String[0] : text.split("\\s+");
	}

	private static float[] floats(Element element) {
		String[] tokens = tokens(element);
		float[] values = new float[tokens.length];
		for (int i = 0; i < tokens.length; i++) {
			values[i] = Float.parseFloat(tokens[i]);
		}
		return values;
	}

	private static int[] ints(Element element) {
		return Arrays.stream(tokens(element)).mapToInt(Integer::parseInt).toArray();
	}
}
