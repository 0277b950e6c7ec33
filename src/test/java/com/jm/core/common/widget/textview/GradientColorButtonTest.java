/*
 * Checks how GradientColorButton takes its custom attributes and how it handles a change of width,
 * reading private fields by reflection. One test compares each field with the attribute set given.
 * The other draws after a zero-width layout and then lays out again at 200 px.
 */
package com.jm.core.common.widget.textview;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.jm.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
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
        // No radius attribute is given, so 100 comes from the view itself.
        assertEquals(100f, (float) ReflectionHelpers.getField(button, "radius"), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aZeroSizedLayoutDoesNotCrash() {
        GradientColorButton button = new GradientColorButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.btnText, "确定").build());

        // Width 0 and height 60.
        button.layout(0, 0, 0, 60);
        // Drawing with zero width must not throw.
        button.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        button.layout(0, 0, 200, 60);

        // A width of 200 shows the colour bitmap was rebuilt for the new layout, not kept from the
        // empty one.
        assertEquals(200, ((Bitmap) ReflectionHelpers.getField(button, "bitmapColor")).getWidth());
    }
}
