/*
 * Renders a string as a w by h QR code bitmap with ZXing, using the highest error correction and
 * no margin. It can stamp a logo, scaled to fit one fifth of each side, in the center. It returns
 * null for an empty string or a failed encoding.
 */
package com.calmevel.zubajie.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {
    public static Bitmap createQrCode(String url, int w, int h, Bitmap logo_org) {
        //判断URL合法性
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Bitmap logo = null;
        // These centered defaults are replaced once a logo exists; without one, logoW and logoH
        // stay 0 and the logo test never matches.
        int offsetX = w / 2;
        int offsetY = h / 2;

        //如果有logo则创建logo
        if (logo_org != null) {
            Matrix m = new Matrix();
            // Example: w = h = 500 and a 200 by 100 logo give sx = 0.5 and sy = 1.0; the smaller
            // keeps the aspect ratio, so the logo becomes 100 by 50.
            float sx = w * 1.0F / 5.0F / logo_org.getWidth();
            float sy = h * 1.0F / 5.0F / logo_org.getHeight();
            float scale = Math.min(sx, sy);
            m.postScale(scale, scale);//设置缩放信息
            //将logo图片按martix设置的信息缩放
            logo = Bitmap.createBitmap(logo_org, 0, 0, logo_org.getWidth(), logo_org.getHeight(), m, true);
        }

        //配置参数
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); //设置字符编码
        // Level H tolerates the most hidden modules, which matters because the logo covers the
        // center.
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hst.put(EncodeHintType.MARGIN, 0);
        //生成二维矩阵,编码时指定大小
        BitMatrix matrix = null;
        try {
            matrix = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, w, h, hst);

            int logoW = 0;
            int logoH = 0;
            if (logo != null) {
                logoW = logo.getWidth();
                logoH = logo.getHeight();
                // Continuing the example, a 100 by 50 logo in a 500 by 500 code starts at offsetX
                // = 200, offsetY = 225.
                offsetX = (w - logoW) / 2;
                offsetY = (h - logoH) / 2;
            }

            //二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    //获取图片中的像素信息

                    //居中的logo区域使用logo像素，透明处按二维码着色
                    if (x < w && y < h && x >= offsetX && x < offsetX + logoW && y >= offsetY && y < offsetY + logoH) {
                        int color = logo.getPixel(x - offsetX, y - offsetY);
                        // Only a pixel whose ARGB value is 0 shows the module beneath; any other
                        // logo pixel, even partly transparent, is copied as is.
                        if (color == 0) {
                            if (matrix.get(x, y)) {
                                color = 0xff000000;
                            } else {
                                color = 0xffffffff;
                            }
                        }
                        pixels[y * w + x] = color;
                    } else {
                        //没有logo则照常设置其它位置
                        if (matrix.get(x, y)) {
                            pixels[y * w + x] = 0xff000000;
                        } else {
                            pixels[y * w + x] = 0xffffffff;
                        }
                    }
                }
            }
            //创建图片
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            //设置图片数据
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            // After printing the exception, control falls through to the null return.
            System.out.print(e);
        }

        return null;
    }

}
