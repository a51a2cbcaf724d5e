/*
 * Turns zlib-compressed bytes back into UTF-8 text with an Inflater, draining it 1024 bytes at a
 * time.
 */
package com.yy.mobile.framework.revenuesdk.giftservice.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * 解压相关工具类.
 */
public class GZipUtil {

    /**
     * 解压 zlib 数据.
     *
     * @return UTF-8 文本, 数据为空时返回 ""
     * @throws DataFormatException 数据不是 zlib 格式
     */
    public static String unCompressToStringZLib(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
            byte[] buffer = new byte[1024];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // A zero count while input is used up or a dictionary is needed means no progress
                // is possible, for example on a truncated stream; stopping here returns the text
                // inflated so far instead of looping forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Frees the Inflater's native memory even when inflate throws.
            inflater.end();
        }
    }
}
