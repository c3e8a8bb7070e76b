package com.sydalor.gf;

import static org.junit.Assert.*;

import com.sydalor.gf.base.GFDrawingCanvas;
import com.sydalor.gf.example.demo3d.Demo3D;
import com.sydalor.gf.example.draw.DrawingEditor;
import com.sydalor.gf.example.networkeditor.NetworkEditor;

import java.beans.BeanInfo;
import java.beans.Introspector;

import org.junit.Test;

/**
 * What a bean builder gets from the Introspector for the gf beans: each BeanInfo's name and its
 * 16x16 and 32x32 colour icons, loaded beside the BeanInfo class. No display is needed.
 */
public class BeanInfoTest {

	@Test
	public void introspectorAnswersFromTheBeanInfos() throws Exception {
		Class<?>[] beans = {GFDrawingCanvas.class, DrawingEditor.class, NetworkEditor.class, Demo3D.class};
		String[] names = {"jKit/GO Drawing Canvas", "jKit/GO Drawing Editor", "jKit/GO Network Editor", "jKit/GO 3D Demo"};
		for (int i = 0; i < beans.length; i++) {
			BeanInfo info = Introspector.getBeanInfo(beans[i]);
			assertEquals(names[i], info.getBeanDescriptor().getDisplayName());
			assertNotNull(names[i], info.getIcon(BeanInfo.ICON_COLOR_16x16));
			assertNotNull(names[i], info.getIcon(BeanInfo.ICON_COLOR_32x32));
			assertNull(names[i], info.getIcon(BeanInfo.ICON_MONO_32x32));
		}
	}
}
