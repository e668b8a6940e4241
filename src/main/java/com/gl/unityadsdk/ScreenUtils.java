/*
 * Screen helpers: orientation from the resource configuration, the display size in pixels, and a
 * banner rectangle centred across the width in portrait or down the height in landscape.
 */
package com.gl.unityadsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

  public static boolean isPortrait(Context context) {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
  }

  public static int[] getScreenSize(Context context) {
    int width = 0;
    int height = 0;

    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();

    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    width = metrics.widthPixels;
    height = metrics.heightPixels;

    // From API 17, getRealSize is called by reflection to get the full display size including
    // system decoration; on any failure the getMetrics values from above are kept.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        Point size = new Point();
        Display.class.getMethod("getRealSize", Point.class).invoke(display, size);
        width = size.x;
        height = size.y;
      } catch (Throwable ignored) {
      }
    }

    return new int[]{width, height};
  }


    public static android.graphics.Rect getCenteredRect(Context context, int bannerWidth, int bannerHeight){
        int[] size = getScreenSize(context);
        int screenWidth = size[0];
        int screenHeight = size[1];

        android.graphics.Rect rect;
        if(isPortrait(context)){
            // Example: a screen 1080 wide and a banner 320 wide give left 380, right 700, top 0
            // and bottom bannerHeight; a banner wider than the screen gives a negative left.
            int left = (screenWidth - bannerWidth)/2;
            int right = left + bannerWidth;
            rect = new android.graphics.Rect(left, 0, right, bannerHeight);
        }
        else{
            // In landscape the banner is laid out along the vertical axis
            int top = (screenHeight - bannerWidth)/2;
            int bottom = top + bannerWidth;
            // Width and height swap roles here. The rect is bannerHeight wide at the left edge and
            // bannerWidth tall; a height of 1080 and a bannerWidth of 320 give top 380 and bottom
            // 700.
            rect = new android.graphics.Rect(0, top, bannerHeight, bottom);
        }

        return rect;
    }
}
