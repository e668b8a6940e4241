/*
 * Plays the Unity host under Robolectric. After reset it starts MainActivity once. For each
 * non-blank, non-comment line of the calls file, it picks a public MainActivity method by name and
 * by its count of non-callback parameters, builds the argument array from the remaining words, and
 * invokes the method. Callback parameters all receive one shared printing EventLog, so callbacks
 * from earlier calls can appear under later lines. After every line, even a failed one, settle
 * runs the loopers before the bottom of the screen is reported.
 */
package com.gl.unityadsdk;

import static com.gl.unityadsdk.TestSupport.settle;

import android.view.View;
import android.widget.FrameLayout;

import com.gl.unityadsdk.adlibrary.InterstitialAdCallBack;
import com.gl.unityadsdk.adlibrary.RewardAdCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Does the Unity host's part: starts MainActivity as the launcher activity, then makes the game's
 * calls read from the file named by -Dunity.calls (one call a line: method name, then arguments),
 * handing in a printing callback where a method takes one, and prints what each returns and what
 * the bottom of the screen holds after the loopers have run.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        // With no -Dunity.calls property, the file under src/test/resources is read, resolved
        // against the working directory.
        String file = System.getProperty("unity.calls", "src/test/resources/unity-calls.txt");
        TestSupport.reset();
        MainActivity activity = TestSupport.startMainActivity();
        TestSupport.EventLog game = new TestSupport.EventLog("    callback: ");
        for (String line : Files.readAllLines(Paths.get(file))) {
            // A blank line splits to a single empty word, which the isEmpty test skips. A line "
            // name  true " becomes [name, true].
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                Method method = find(words);
                Object result = method.invoke(activity, arguments(method, words, game));
                if (method.getReturnType() != void.class) {
                    System.out.println("    returned: " + result);
                }
            } catch (InvocationTargetException e) {
                System.out.println("    threw: " + e.getCause());
            } catch (IllegalArgumentException e) {
                System.out.println("    not a call: " + e.getMessage());
            }
            try {
                // Callbacks that the call posted run here, before the screen is read. A
                // RuntimeException thrown by a posted task is printed, and the next line still
                // runs.
                settle();
            } catch (RuntimeException e) {
                System.out.println("    threw: " + e);
            }
            FrameLayout banner = TestSupport.bannerContainer(activity);
            System.out.println("    screen: " + (banner == null ? "no banner container" : "banner "
                    + (banner.getVisibility() == View.VISIBLE ? "visible" : "gone") + ", holding "
                    + (banner.getChildCount() == 0 ? "nothing" : banner.getChildAt(0).getClass().getName())));
        }
    }

    private static boolean isCallback(Class<?> type) {
        return type == InterstitialAdCallBack.class || type == RewardAdCallBack.class;
    }

    private static Method find(String[] words) {
        // getMethods also lists public methods inherited from Activity, so those can be called
        // too. Callback parameters do not count toward the word count, so a method taking (String,
        // RewardAdCallBack) matches a line with one word after the name.
        for (Method method : MainActivity.class.getMethods()) {
            int plain = 0;
            for (Class<?> type : method.getParameterTypes()) {
                plain += isCallback(type) ? 0 : 1;
            }
            if (method.getName().equals(words[0]) && plain == words.length - 1) {
                return method;
            }
        }
        throw new IllegalArgumentException("MainActivity has no " + words[0] + " taking " + (words.length - 1));
    }

    private static Object[] arguments(Method method, String[] words, TestSupport.EventLog game) {
        List<Object> values = new ArrayList<>();
        int next = 1;
        for (Class<?> type : method.getParameterTypes()) {
            // Words are consumed left to right, for non-callback parameters only.
            // Boolean.parseBoolean turns any word except true (in any case) into false, and any
            // type other than boolean or int gets the raw String.
            if (isCallback(type)) {
                values.add(game);
            } else if (type == boolean.class) {
                values.add(Boolean.parseBoolean(words[next++]));
            } else if (type == int.class) {
                values.add(Integer.parseInt(words[next++]));
            } else {
                values.add(words[next++]);
            }
        }
        return values.toArray();
    }
}
