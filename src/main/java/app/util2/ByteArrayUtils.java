/*
 * Pads a byte array to a fixed length with a fill byte at its front or back, and strips such a
 * fill byte again from the front, the back, or every position. Both methods build and return a new
 * array. For pad, ANYWHERE is rejected with a checked exception; trim accepts all three positions.
 */
package app.util2;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ByteArrayUtils
 */
public final class ByteArrayUtils {


    public enum ArrayPosition {
        FRONT,
        BACK,
        ANYWHERE,
    }

    /**
     * 填充数组
     *
     * @param oldByte     原始数组
     * @param paddingByte 填充的Byte
     * @param length      填充完成后数组的长度
     * @param arrayPs     枚举参数，选择前后填充
     */
    public static byte[] pad(byte[] oldByte, byte paddingByte, int length,
                             ArrayPosition arrayPs) throws Exception {
        // length must be at least oldByte.length, otherwise the arraycopy calls below throw; a
        // negative length fails here.
        byte[] newByte = new byte[length];

        if (arrayPs == ArrayPosition.BACK) {

            System.arraycopy(oldByte, 0, newByte, 0, oldByte.length);

            for (int i = oldByte.length; i < length; i++) {
                newByte[i] = paddingByte;
            }

        } else if (arrayPs == ArrayPosition.FRONT) {

            // Right-aligns the data: padding {1,2} to length 4 with fill 0 yields {0,0,1,2}.
            System.arraycopy(oldByte, 0, newByte, length - oldByte.length,
                    oldByte.length);
            for (int i = 0; i < length - oldByte.length; i++) {
                newByte[i] = paddingByte;
            }

        } else {
            // Thrown for ANYWHERE and for a null position alike.
            throw new Exception("argument error");
        }

        return newByte;
    }

    /**
     * 去除填充
     *
     * @param oldByte    被填充的数组
     * @param paddedByte 填充字段
     * @param arrayPs    枚举参数，选择方式（头部，尾部）
     */
    public static byte[] trim(byte[] oldByte, byte paddedByte,
                              ArrayPosition arrayPs) throws Exception {
        byte[] newByte = null;

        // Starts at the array length so that input made only of padding, or empty input, yields an
        // empty array.
        int beginPlace = oldByte.length;
        int endPlace = -1;

        // equals is called on the argument, so a null position throws NullPointerException here
        // instead of reaching the final else.
        if (arrayPs.equals(ArrayPosition.FRONT)) {
            // 找到有效值的开始位置
            for (int i = 0; i < oldByte.length; i++) {
                if (oldByte[i] != paddedByte) {
                    beginPlace = i;
                    break;
                }
            }
            // For {0,0,5,0} with fill 0, beginPlace is 2 and the result is {5,0}.
            newByte = new byte[oldByte.length - beginPlace];
            System.arraycopy(oldByte, beginPlace, newByte, 0, newByte.length);

        } else if (arrayPs.equals(ArrayPosition.BACK)) {

            // 找到有效值的结束位置
            for (int i = oldByte.length - 1; i >= 0; i--) {
                if (oldByte[i] != paddedByte) {
                    endPlace = i;
                    break;
                }
            }
            // endPlace stays -1 when every byte is padding, giving a zero-length array; for
            // {0,0,5,0} it is 2 and the result is {0,0,5}.
            newByte = new byte[endPlace + 1];
            System.arraycopy(oldByte, 0, newByte, 0, newByte.length);

        } else if (arrayPs.equals(ArrayPosition.ANYWHERE)) {
            // Drops every occurrence of the fill byte, interior ones included, so {0,0,5,0}
            // becomes {5}.
            List<Byte> paddedByteList = new ArrayList<Byte>();

            for (int i = 0; i < oldByte.length; i++) {
                if (oldByte[i] != paddedByte) {
                    paddedByteList.add(oldByte[i]);
                }
            }

            int length = paddedByteList.size();
            newByte = new byte[length];

            for (int i = 0; i < paddedByteList.size(); i++) {
                newByte[i] = paddedByteList.get(i);
            }
        } else {
            throw new Exception("Acme Exception:ArrayPosition arguments error!");
        }
        return newByte;
    }
}
