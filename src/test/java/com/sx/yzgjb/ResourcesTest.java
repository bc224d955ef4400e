/*
 * Checks the generated R class by reflection in three tests. The first checks that every resource
 * id maps back to its own package, type and field name. The second checks that every id of each
 * kind loads through the API for that kind. The third checks that the Yx3xSDKEdit styleable reads
 * attributes from a hand-built attribute set. fields collects the static int constants of one
 * nested R class, and ids turns them into their values. Both fail when a kind has no constants, so
 * no loop can pass by running zero times.
 */
package com.sx.yzgjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * JUnit creates a new instance for each test method, so each test takes its context from the
     * application Robolectric has prepared for that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    /** The int constants of one nested class of R, in the order R declares them. */
    private static List<Field> fields(Class<?> kind) {
        List<Field> out = new ArrayList<>();
        for (Field field : kind.getDeclaredFields()) {
            // Only static int fields are kept, which leaves out int[] fields such as the styleable
            // arrays.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                out.add(field);
            }
        }
        // The message names the class, such as "layout", when it has no int constants.
        assertFalse(kind.getSimpleName(), out.isEmpty());
        return out;
    }

    private static List<Integer> ids(Class<?> kind) throws IllegalAccessException {
        List<Integer> out = new ArrayList<>();
        for (Field field : fields(kind)) {
            // A null receiver works here because the fields are static.
            out.add(field.getInt(null));
        }
        return out;
    }

    @Test
    public void everyIdNamesItsResource() throws IllegalAccessException {
        int count = 0;
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            // Styleable int constants are indexes into attribute arrays, not resource ids, so
            // their names cannot be looked up.
            if (kind == R.styleable.class) {
                continue;
            }
            for (Field field : fields(kind)) {
                // For example, R.string.app_name must resolve to "com.sx.yzgjb:string/app_name".
                String expected = "com.sx.yzgjb:" + kind.getSimpleName() + "/" + field.getName();
                assertEquals(expected, resources.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // 803 is the total of all non-styleable constants, so adding or removing a resource means
        // changing this number.
        assertEquals(803, count);
    }

    @Test
    public void everyKindLoadsThroughItsId() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int id : ids(R.layout.class)) {
            // Every layout must have a FrameLayout as its root. Passing a null parent means the
            // root is inflated without parent layout params.
            assertTrue(inflater.inflate(id, null) instanceof FrameLayout);
        }
        for (int id : ids(R.anim.class)) {
            assertNotNull(AnimationUtils.loadAnimation(context, id));
        }
        for (int id : ids(R.drawable.class)) {
            assertNotNull(context.getDrawable(id));
        }
        for (int id : ids(R.mipmap.class)) {
            assertNotNull(context.getDrawable(id));
        }
        for (int id : ids(R.style.class)) {
            // Styles are only applied, so the check passes as long as applyStyle throws for none
            // of them.
            resources.newTheme().applyStyle(id, true);
        }
        for (int id : ids(R.raw.class)) {
            try (InputStream in = resources.openRawResource(id)) {
                // Every raw resource must be empty, so the first read returns -1 at end of stream.
                assertEquals(-1, in.read());
            }
        }
        XmlPullParser xml = resources.getXml(R.xml.lebian_file_paths);
        while (xml.next() != XmlPullParser.START_TAG) {
            // Fails instead of looping forever if the document ends before any element starts.
            assertTrue(xml.getEventType() != XmlPullParser.END_DOCUMENT);
        }
        assertEquals("paths", xml.getName());
        for (Field field : fields(R.string.class)) {
            // Each string's value must equal its own field name, so app_name must hold "app_name".
            assertEquals(field.getName(), resources.getString(field.getInt(null)));
        }
        for (int id : ids(R.color.class)) {
            // The color and dimension values are discarded; these loops only check that each
            // lookup succeeds.
            resources.getColor(id, null);
        }
        for (int id : ids(R.dimen.class)) {
            resources.getDimension(id);
        }
    }

    @Test
    public void yx3xSdkEditReadsItsAttributes() {
        // The reference "@drawable/app_icon" is resolved to the drawable's id, and "true" is
        // resolved to a boolean.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.DLImgDefaultId, "@drawable/app_icon")
                .addAttribute(R.attr.DROnClickEven, "true")
                .build();
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.Yx3xSDKEdit);
        try {
            assertEquals(R.drawable.app_icon, values.getResourceId(R.styleable.Yx3xSDKEdit_DLImgDefaultId, 0));
            assertTrue(values.getBoolean(R.styleable.Yx3xSDKEdit_DROnClickEven, false));
            // Only two attributes were set, so DLOnFocusEven has no value and DRImgDefaultId falls
            // back to the default of -1.
            assertFalse(values.hasValue(R.styleable.Yx3xSDKEdit_DLOnFocusEven));
            assertEquals(-1, values.getResourceId(R.styleable.Yx3xSDKEdit_DRImgDefaultId, -1));
        } finally {
            // Recycling in finally runs even when an assertion above fails.
            values.recycle();
        }
    }
}
