/*
 * Returns a Gaussian-blurred copy of a bitmap using RenderScript's intrinsic blur and leaves the
 * source bitmap unchanged. Each call creates its own RenderScript context, allocations and script,
 * and destroys them all before returning.
 */
package com.lannoro.pi.ui.main.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BitmapBlurUtil {

    @SuppressLint("NewApi")
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {

        //复制一个可修改的bitmap用于保存输出
        Bitmap outBitmap = bitmap.copy(bitmap.getConfig(), true);

        // 初始化RenderScript
        RenderScript renderScript = RenderScript.create(context);

        // 创建输入和输出的Allocation
        final Allocation input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        // The output uses the input's type, so its size and element match when it is copied into
        // outBitmap.
        final Allocation output = Allocation.createTyped(renderScript, input.getType());

        // 创建高斯模糊对象
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // 设置渲染的模糊程度, 25f是最大模糊度
        scriptIntrinsicBlur.setRadius(radius);
        // 设置输入
        scriptIntrinsicBlur.setInput(input);
        // 开始操作
        scriptIntrinsicBlur.forEach(output);
        // 将输出数据保存到输出bitmap中
        output.copyTo(outBitmap);

        // 释放资源
        input.destroy();
        // Destroying these is safe at this point because copyTo has already moved the result into
        // outBitmap.
        output.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();

        return outBitmap;
    }
}
