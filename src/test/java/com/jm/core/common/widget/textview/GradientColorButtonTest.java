package com.jm.core.common.widget.textview;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.util.AttributeSet;

import com.jm.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GradientColorButtonTest {

    @Test
    public void attributesFromTheLinkedResourcesAreApplied() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.btnText, "确定")
                .addAttribute(R.attr.btnTextColor, "#ff0000")
                .addAttribute(R.attr.bgColor, "#00ff00")
                .addAttribute(R.attr.colorWidth, "3px")
                .build();
        GradientColorButton button = new GradientColorButton(RuntimeEnvironment.getApplication(), attrs);

        assertEquals("确定", ReflectionHelpers.getField(button, "text"));
        assertEquals(Color.RED, (int) ReflectionHelpers.getField(button, "textColor"));
        assertEquals(Color.GREEN, (int) ReflectionHelpers.getField(button, "bgColor"));
        assertEquals(3f, (float) ReflectionHelpers.getField(button, "colorWidth"), 0f);
        assertEquals(100f, (float) ReflectionHelpers.getField(button, "radius"), 0f);
    }
}
