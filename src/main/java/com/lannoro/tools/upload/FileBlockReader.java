/*
 * Reads a file in fixed 128 KiB blocks addressed by block index, through a read-only
 * RandomAccessFile. Each call seeks to the block's offset and returns a new array sized to the
 * bytes read. At end of file the reader closes the file and returns an empty array.
 */
package com.lannoro.tools.upload;

import com.lannoro.vis.utils.EagLog;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 *  此类用于按固定大小分片读取文件
 *
 */
public class FileBlockReader implements Closeable {

    /**
     *  文件指针
     */
    RandomAccessFile accessFile;
    /**
     *  固定分片大小
     */
    private byte[] bufferBytes = new byte[128 * 1024];
    /**
     *  每次分片读取的实际大小
     */
    private int Len = -1 ;

    /**
     *  以只读方式打开文件
     * @param file
     * @throws FileNotFoundException
     */
    public FileBlockReader(File file) throws FileNotFoundException {
        accessFile = new RandomAccessFile(file, "r");
    }


    /**
     *  文件分片读取函数
     * @param index
     * @return
     * @throws IOException
     */
    public byte[] read(long index ) throws IOException {
        // The offset is index times 131072, e.g. index 3 seeks to 393216.
        accessFile.seek(index * 128 *1024);
        Len = accessFile.read(bufferBytes);
        if (Len != -1) {
            byte[] filebytes;
            // A short final block is copied to its exact length, e.g. a 300000-byte file at index
            // 2 returns 37856 bytes.
            if (Len < 128*1024) {
                filebytes = new byte[Len];
                System.arraycopy(bufferBytes, 0, filebytes, 0, Len);
                filebytes = filebytes.clone();
            } else {
                // Cloned so that the next read into the shared buffer cannot change an array
                // already handed out.
                filebytes = bufferBytes.clone();
            }
            return  filebytes;
        }
        else{
            EagLog.i("WebserviceDemo", "****流结尾****");
            // After this the file is closed, so any later read fails with an IOException.
            accessFile.close();
            if(Len<128*1024)
            {
                Len=-1;
            }
        }
        return new byte[0];
    }

    /**
     *  关闭文件
     * @throws IOException
     */
    @Override
    public void close() throws IOException {
        accessFile.close();
    }


}
