/*
 * Asks the Introspector for the BeanInfo of the grid beans and two examples and checks what a bean
 * builder would see. That covers display names, a 32x32 colour icon with no 16x16 one, property
 * names and counts, accessors, described methods, and the tag editors for justification and scale.
 * The helper checks a bean's name and icons and returns its properties in a map sorted by name.
 */
package com.sydalor.grid;

import static org.junit.Assert.*;

import com.sydalor.grid.data.JKModel;
import com.sydalor.grid.data.JKTableModel;
import com.sydalor.grid.draw.JKAbstractDrawingContext;
import com.sydalor.grid.edit.JKTableEdit;
import com.sydalor.grid.example.explorer.Explorer;
import com.sydalor.grid.example.listing.RealEstateTable;
import com.sydalor.grid.list.JKTableList;
import com.sydalor.grid.view.JKTableView;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;

/**
 * What a bean builder gets from the Introspector for the grid beans: each BeanInfo's name, its
 * 32x32 colour icon, the properties it names with their accessors and the tag editors it
 * registers. No display is needed.
 */
public class BeanInfoTest {

	@Test
	public void introspectorAnswersFromTheBeanInfos() throws Exception {
		Map<String, PropertyDescriptor> view = properties(JKTableView.class, "jKit/Grid JKTableView");
		assertEquals(12, view.size());
		for (String name : new String[] {"horizontalJustification", "verticalJustification", "scale"}) {
			// Each editor is made for a null bean and must be of the class the descriptor names.
			PropertyEditor editor = view.get(name).createPropertyEditor(null);
			assertEquals(view.get(name).getPropertyEditorClass(), editor.getClass());
			// A property sheet writes the value to the bean when the editor tells it of a change.
			Object[] told = new Object[1];
			// The listener keeps the value the editor held when it last fired.
			editor.addPropertyChangeListener(e -> told[0] = editor.getValue());
			for (String tag : editor.getTags()) {
				editor.setAsText(tag);
				// Each tag is also the name of a public static field on the drawing context, whose
				// value the editor must take.
				assertEquals(tag, JKAbstractDrawingContext.class.getField(tag).get(null), editor.getValue());
				assertEquals(tag, editor.getValue(), told[0]);
				assertEquals(tag, editor.getAsText());
			}
			// A value set directly, not through a tag, must also reach the listener.
			editor.setValue(2);
			assertEquals(name, 2, told[0]);
		}
		Map<String, PropertyDescriptor> list = properties(JKTableList.class, "jKit/Grid JKTableList");
		// The list has all of the view's properties plus its four tool properties: 12 plus 4 gives
		// 16.
		assertTrue(list.keySet().containsAll(view.keySet()));
		assertTrue(list.keySet().containsAll(Arrays.asList("cellAreaTool", "columnHeaderTool", "rowHeaderTool", "keyboardTool")));
		assertEquals(16, list.size());
		for (PropertyDescriptor property : list.values()) {
			assertNotNull(property.getName(), property.getReadMethod());
			assertNotNull(property.getName(), property.getWriteMethod());
		}
		TreeSet<String> described = new TreeSet<String>();
		// A method counts as described when its short description differs from its name.
		for (MethodDescriptor method : Introspector.getBeanInfo(JKTableList.class).getMethodDescriptors())
			if (!method.getName().equals(method.getShortDescription()))
				described.add(method.getName());
		assertEquals("[clearSelection, getSelection, setSelectedRowIndex]", described.toString());
		assertEquals(0, properties(JKTableEdit.class, "jKit/Grid JKTableEdit").size());
		Map<String, PropertyDescriptor> model = properties(JKTableModel.class, "jKit/Grid JKTableModel");
		// TreeMap order makes this key list alphabetical.
		assertEquals("[autoConnect, numberOfColumns, numberOfRows, parent]", model.keySet().toString());
		assertNotNull(model.get("parent").getWriteMethod());
		assertNotNull(model.get("numberOfRows").getReadMethod());
		assertNull(model.get("numberOfRows").getWriteMethod());
		assertEquals(3, Introspector.getBeanInfo(JKModel.class).getPropertyDescriptors().length);
		// Only the examples' names and icons are checked; their properties are not.
		properties(Explorer.class, "jKit/Grid Explorer Example");
		properties(RealEstateTable.class, "jKit/Grid RealEstateTable Example");
	}

	/** The bean's properties by name, once its name and its one icon, the 32x32 colour one, are checked. */
	static Map<String, PropertyDescriptor> properties(Class<?> bean, String name) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(bean);
		assertEquals(name, info.getBeanDescriptor().getDisplayName());
		assertNotNull(name, info.getIcon(BeanInfo.ICON_COLOR_32x32));
		assertNull(name, info.getIcon(BeanInfo.ICON_COLOR_16x16));
		// A TreeMap keeps the properties sorted by name, which the string comparisons of key sets
		// rely on.
		Map<String, PropertyDescriptor> properties = new TreeMap<String, PropertyDescriptor>();
		for (PropertyDescriptor property : info.getPropertyDescriptors())
			properties.put(property.getName(), property);
		return properties;
	}
}
