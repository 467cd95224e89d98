/*
 * Rebuilds a PNG byte stream from an input made of records, each a big-endian int length, a
 * one-byte tag and a body. toPng drives the work: readA3pgM_File calls readA3pgData repeatedly,
 * which classifies each tag with getDataIndex against the DAT table and stores the chunk parts in
 * the public static fields. toPng then writes the PNG signature and the stored chunks through
 * putInt, and freeData clears the chunk buffers in a finally block. Because all of this state is
 * static and shared, reading, writing and clearing happen inside one synchronized toPng call.
 */
package com.ralbetra.specialbitmaputil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A3PG 数据转换为 PNG 的工具类
 */
public class A3PG {


    /**
     * Set from the IHDR record's length and written back as the IHDR chunk length; the IHDR body
     * itself is read as a fixed 13 bytes whatever this value is.
     */
    public static int Len_IHDR; // 文件头数据包长度
    /**
     * CRC words are copied from input to output unchanged; no code here computes or checks them.
     */
    public static int Crc_IHDR; // 块数据的CRC校验码
    /**
     * Sets the size of the generated alpha table rather than a count of bytes read, because the
     * tRNS record body holds only a 4-byte index.
     */
    public static int Len_tRNS;
    public static int Crc_tRNS;
    public static int Len_PLTE; // 调色板数据包长度
    public static int Len_PLTE1;
    public static int Len_PLTE2;
    public static int Len_PLTE3;

    public static int Crc_PLTE; // 块数据的CRC校验码
    public static int Crc_PLTE1; // 块数据的CRC校验码
    public static int Crc_PLTE2; // 块数据的CRC校验码
    public static int Crc_PLTE3; // 块数据的CRC校验码

    public static int Num_PLTE;
    public static int Width; // 宽度
    public static int Height; // 高度


    /**
     * Holds a sign-extended byte from readByte; toPng casts it back to a byte, so the raw value
     * round-trips.
     */
    public static int Depth; // 图像深度
    /**
     * The four IHDR bytes after the depth are stored raw and written back in the same order;
     * nothing here interprets them.
     */
    public static byte DATA_IHDR1; // 颜色类型
    public static byte DATA_IHDR2; // 压缩方法
    public static byte DATA_IHDR3; // 滤波方法
    public static byte DATA_IHDR4; // 扫描方法
    /**
     * Next free slot in the IDAT arrays, advanced once per IDAT record; with 100 slots, at most
     * 100 IDAT records fit in one conversion.
     */
    public static int Num_IDAT; // 图像数据包数目

    /**
     * Parallel arrays indexed by IDAT record order; a null Data_IDAT slot marks an unused entry,
     * and toPng skips it.
     */
    public static int[] Len_IDAT = new int[100]; // 图像数据的长度
    public static byte[][] Data_IDAT = new byte[100][]; // 图像数据包
    public static int[] Crc_IDAT = new int[100]; // 块数据的CRC校验码
    
    /**
     * Null means no PLTE record was read in this call, and toPng then writes no PLTE chunk; the
     * same null test decides whether Data_tRNS is written.
     */
    public static byte[] Data_PLTE; // 调色板数据包
    public static byte[] Data_PLTE1; // 第1个调色板数据包
    public static byte[] Data_PLTE2; // 第2个调色板数据包
    public static byte[] Data_PLTE3; // 第3个调色板数据包
    public static byte[] Data_tRNS; // 透明度数据包

    /**
     * HEAD1 then HEAD2 form the eight-byte PNG signature that opens the output.
     */
    public final static int HEAD1 = 0x89504E47; // PNG头
    public final static int HEAD2 = 0x0D0A1A0A; // PNG头
    /**
     * END1, END2 and END3 are written last, in that order, as the words of the closing chunk.
     */
    public final static int END1 = 0x0;
    public final static int END2 = 0x49454E44; // PNG尾
    public final static int END3 = 0xae426082; // PNG尾

    /**
     * Chunk type words written ahead of each chunk body; putInt turns 0x49484452, for example,
     * into the bytes 49 48 44 52.
     */
    public final static int IHDR = 0x49484452; // PNG IHDR块
    public final static int PLTE = 0x504c5445; // PNG PLTE块
    public final static int IDAT = 0x49444154; // PNG IDAT块

    public final static int tRNS = 0x74524e53; // PNG tRNS块


    /**
     * Row numbers in DAT that getDataIndex returns and the switch in readA3pgData matches; they
     * must stay equal to the order of DAT's rows, IHDR 0, PLTE 1, tRNS 2 and IDAT 3.
     */
    public final static byte IHDR_a3 = 0x0;
    public final static byte PLTE_a3 = 0x1;
    public final static byte IDAT_a3 = 0x3;

    public final static byte tRNS_a3 = 0x2;

    // 块类型标记表，所在行的下标即块类型
    public final static byte[][] DAT = {
            // 对应 IHDR 块
            new byte[]{
                    (byte)(0x87 & 0xff),
                    (byte)(0x89 & 0xff),
                    (byte)(0x8c & 0xff),
                    (byte)(0x91 & 0xff),
                    (byte)(0x92 & 0xff),
                    (byte)(0x96 & 0xff),
                    (byte)(0x9a & 0xff),
                    (byte)(0x9b & 0xff),
                    (byte)(0x9d & 0xff),
                    (byte)(0xa1 & 0xff),
                    (byte)(0xa2 & 0xff),
                    (byte)(0xa3 & 0xff),
                    (byte)(0xa5 & 0xff),
                    (byte)(0xa6 & 0xff),
                    (byte)(0xa7 & 0xff),
                    (byte)(0xa8 & 0xff),
                    (byte)(0xaa & 0xff),
                    (byte)(0xac & 0xff),
                    (byte)(0xaf & 0xff),
                    (byte)(0xb0 & 0xff),
                    (byte)(0xba & 0xff),
                    (byte)(0xc0 & 0xff),
                    (byte)(0xc2 & 0xff),
                    (byte)(0xc4 & 0xff),
                    (byte)(0xc5 & 0xff),
                    (byte)(0xd7 & 0xff),
                    (byte)(0xdd & 0xff),
                    (byte)(0xde & 0xff),
                    (byte)(0xdf & 0xff),
                    (byte)(0xe3 & 0xff),
                    (byte)(0xe4 & 0xff),
                    (byte)(0xeb & 0xff),
                    (byte)(0xf0 & 0xff),
                    (byte)(0xf1 & 0xff),
                    (byte)(0xf4 & 0xff),
                    (byte)(0xfe & 0xff),
                    0x04,
                    0x05,
                    0x07,
                    0x14,
                    0x15,
                    0x16,
                    0x1a,
                    0x20,
                    0x21,
                    0x23,
                    0x25,
                    0x2a,
                    0x2f,
                    0x30,
                    0x36,
                    0x3a,
                    0x3f,
                    0x4c,
                    0x5e,
                    0x62
            },
            // 对应 PLTE 块
            new byte[]{
                    (byte)(0x84 & 0xff),
                    (byte)(0x86 & 0xff),
                    (byte)(0x88 & 0xff),
                    (byte)(0x8d & 0xff),
                    (byte)(0x8f & 0xff),
                    (byte)(0x90 & 0xff),
                    (byte)(0x97 & 0xff),
                    (byte)(0xa0 & 0xff),
                    (byte)(0xa4 & 0xff),
                    (byte)(0xae & 0xff),
                    (byte)(0xb3 & 0xff),
                    (byte)(0xb5 & 0xff),
                    (byte)(0xb6 & 0xff),
                    (byte)(0xbb & 0xff),
                    (byte)(0xbc & 0xff),
                    (byte)(0xbd & 0xff),
                    (byte)(0xc1 & 0xff),
                    (byte)(0xc3 & 0xff),
                    (byte)(0xca & 0xff),
                    (byte)(0xcb & 0xff),
                    (byte)(0xcc & 0xff),
                    (byte)(0xd2 & 0xff),
                    (byte)(0xd4 & 0xff),
                    (byte)(0xd6 & 0xff),
                    (byte)(0xdb & 0xff),
                    (byte)(0xe2 & 0xff),
                    (byte)(0xe7 & 0xff),
                    (byte)(0xe8 & 0xff),
                    (byte)(0xea & 0xff),
                    (byte)(0xee & 0xff),
                    (byte)(0xf2 & 0xff),
                    (byte)(0xf3 & 0xff),
                    (byte)(0xf5 & 0xff),
                    (byte)(0xf6 & 0xff),
                    (byte)(0xfb & 0xff),
                    0x01,
                    0x08,
                    0x09,
                    0x0b,
                    0x0d,
                    0x17,
                    0x1b,
                    0x1d,
                    0x1f,
                    0x24,
                    0x28,
                    0x33,
                    0x34,
                    0x39,
                    0x44,
                    0x49,
                    0x4b,
                    0x4e,
                    0x52,
                    0x53,
                    0x55
            },
            // 对应 tRNS 块
            new byte[]{
                    (byte)(0x85 & 0xff),
                    (byte)(0x8e & 0xff),
                    (byte)(0x93 & 0xff),
                    (byte)(0x94 & 0xff),
                    (byte)(0x95 & 0xff),
                    (byte)(0x99 & 0xff),
                    (byte)(0x9c & 0xff),
                    (byte)(0x9f & 0xff),
                    (byte)(0xab & 0xff),
                    (byte)(0xb1 & 0xff),
                    (byte)(0xb2 & 0xff),
                    (byte)(0xb8 & 0xff),
                    (byte)(0xb9 & 0xff),
                    (byte)(0xbf & 0xff),
                    (byte)(0xc6 & 0xff),
                    (byte)(0xc7 & 0xff),
                    (byte)(0xc8 & 0xff),
                    (byte)(0xc9 & 0xff),
                    (byte)(0xcd & 0xff),
                    (byte)(0xd0 & 0xff),
                    (byte)(0xd3 & 0xff),
                    (byte)(0xd5 & 0xff),
                    (byte)(0xd8 & 0xff),
                    (byte)(0xda & 0xff),
                    (byte)(0xe0 & 0xff),
                    (byte)(0xe6 & 0xff),
                    (byte)(0xe9 & 0xff),
                    (byte)(0xef & 0xff),
                    (byte)(0xf7 & 0xff),
                    (byte)(0xf9 & 0xff),
                    0x0c,
                    0x0e,
                    0x10,
                    0x12,
                    0x13,
                    0x1c,
                    0x26,
                    0x2b,
                    0x2c,
                    0x2e,
                    0x32,
                    0x3c,
                    0x3d,
                    0x3e,
                    0x43,
                    0x45,
                    0x46,
                    0x47,
                    0x4d,
                    0x50,
                    0x54,
                    0x57,
                    0x64,
                    0x6c,
                    0x73,
                    0x7d
            },
            // 对应 IDAT 块
            new byte[]{
                    (byte)(0x83 & 0xff),
                    (byte)(0x8a & 0xff),
                    (byte)(0x8b & 0xff),
                    (byte)(0x98 & 0xff),
                    (byte)(0x9e & 0xff),
                    (byte)(0xa9 & 0xff),
                    (byte)(0xad & 0xff),
                    (byte)(0xb4 & 0xff),
                    (byte)(0xb7 & 0xff),
                    (byte)(0xbe & 0xff),
                    (byte)(0xce & 0xff),
                    (byte)(0xcf & 0xff),
                    (byte)(0xd1 & 0xff),
                    (byte)(0xd9 & 0xff),
                    (byte)(0xdc & 0xff),
                    (byte)(0xe1 & 0xff),
                    (byte)(0xe5 & 0xff),
                    (byte)(0xec & 0xff),
                    (byte)(0xed & 0xff),
                    (byte)(0xf8 & 0xff),
                    (byte)(0xfa & 0xff),
                    (byte)(0xfc & 0xff),
                    (byte)(0xfd & 0xff),
                    (byte)(0xff & 0xff),
                    0x00,
                    0x02,
                    0x03,
                    0x06,
                    0x0a,
                    0x0f,
                    0x11,
                    0x18,
                    0x19,
                    0x1e,
                    0x22,
                    0x27,
                    0x29,
                    0x2d,
                    0x31,
                    0x35,
                    0x37,
                    0x38,
                    0x3b,
                    0x40,
                    0x41,
                    0x42,
                    0x48,
                    0x4a,
                    0x4f,
                    0x51,
                    0x5a,
                    0x5b,
                    0x5d,
                    0x60,
                    0x63,
                    0x69
            }
    };

    /**
     * Called from toPng's finally block so the next conversion starts with empty IDAT slots and
     * null PLTE and tRNS buffers, which toPng's null checks rely on.
     */
    private static void freeData() {
        Num_IDAT = 0;
        // Walks all 100 slots rather than stopping at Num_IDAT, so every slot is cleared however
        // many were filled.
        for (int i = 0; i < Len_IDAT.length; i++) {
            Len_IDAT[i] = 0;
            Data_IDAT[i] = null;
            Crc_IDAT[i] = 0;
        }

        Num_PLTE = 0;

        Len_PLTE = 0;
        Data_PLTE = null;
        Crc_PLTE = 0;

        Len_PLTE1 = 0;
        Data_PLTE1 = null;
        Crc_PLTE1 = 0;

        Len_PLTE2 = 0;
        Data_PLTE2 = null;
        Crc_PLTE2 = 0;

        Len_PLTE3 = 0;
        Data_PLTE3 = null;
        Crc_PLTE3 = 0;

        Data_tRNS = null;
    }

    /**
     * Linear search over every row of DAT, returning the index of the first row containing the
     * byte. Both sides are signed bytes, so a tag byte 0x87 read as -121 matches the entry
     * (byte)0x87 in row 0 and yields 0.
     */
    public static byte getDataIndex(byte data) {
        for (int i = 0; i < DAT.length; i++) {
            for (int j = 0; j < DAT[i].length; j++) {
                if (data == DAT[i][j]) {
                    return (byte)i;
                }
            }

        }
        // -1 matches none of the switch cases in readA3pgData, so for such a record only its
        // length and tag bytes are consumed.
        return -1;
    }

    /**
     * Splits an int into four bytes, most significant first, the byte order PNG uses for lengths,
     * types and CRCs; 13, for example, becomes 00 00 00 0D.
     */
    private static byte[] putInt(int i) {
        byte b[] = new byte[4];
        b[0] = (byte)((i >> 24) & 0xff);
        b[1] = (byte)((i >> 16) & 0xff);
        b[2] = (byte)((i >> 8) & 0xff);
        b[3] = (byte)((i >> 0) & 0xff);
        return b;
    }

    /**
     * Reads one record from the current stream position: length, tag, a body laid out per chunk
     * kind, then a 4-byte CRC. Results go into the static fields rather than a return value.
     */
    private static void  readA3pgData(DataInputStream data) {

        int len = -1;
        byte tag = -1;

        try {
            int i = 0;
            len = data.readInt();
            tag = data.readByte();
            // The switch is on the DAT row, not on the raw tag, so many different tag bytes select
            // the same chunk kind.
            switch (getDataIndex(tag)) {
                case IHDR_a3:
                    Len_IHDR = len;
                    // The IHDR body has a fixed layout, width, height and five single bytes, 13
                    // bytes in all, and len is only stored.
                    Width = data.readInt();
                    Height = data.readInt();

                    Depth = data.readByte();
                    DATA_IHDR1 = data.readByte();
                    DATA_IHDR2 = data.readByte();
                    DATA_IHDR3 = data.readByte();
                    DATA_IHDR4 = data.readByte();

                    Crc_IHDR = data.readInt();// CRC

                    break;

                case PLTE_a3:
                    Len_PLTE = len;
                    Data_PLTE = new byte[Len_PLTE];
                    System.out.println("_Len_PLTE: " + Len_PLTE);
                    // len must not be negative, or the allocation above throws
                    // NegativeArraySizeException, which this method does not catch and which ends
                    // the read loop in readA3pgM_File.
                    for (i = 0; i < Len_PLTE; i++) {
                        Data_PLTE[i] = data.readByte();

                    }
                    // The CRC directly follows the body, so the body must be exactly len bytes for
                    // the next record's length to line up.
                    Crc_PLTE = data.readInt();// CRC
                    break;

                case tRNS_a3:
                    Len_tRNS = len;
                    Data_tRNS = new byte[Len_tRNS];
                    // 只有该下标的调色板颜色为全透明
                    int index = data.readInt();
                    System.out.println("index\t" + index);
                    // Builds a full alpha table from one index: every entry is opaque 0xff except
                    // the one at index, which is 0. For len 4 and index 2 the result is ff ff 00
                    // ff; an index outside 0 to len-1 leaves every entry opaque.
                    for (i = 0; i < Data_tRNS.length; i++)
                        if (i != index) {
                            Data_tRNS[i] = (byte)0xff;
                        } else {
                            Data_tRNS[i] = (byte)0x0;
                        }
                    Crc_tRNS = data.readInt();
                    System.out.println("Crc_tRNS\t" + Crc_tRNS);
                    break;
                case IDAT_a3:
                    // Fills the slot Num_IDAT points at, then advances it, so IDAT records keep
                    // their input order.
                    Len_IDAT[Num_IDAT] = len;
                    System.out.println(Len_IDAT[Num_IDAT]);
                    Data_IDAT[Num_IDAT] = new byte[Len_IDAT[Num_IDAT]];
                    int idatLen = Len_IDAT[Num_IDAT];
                    for (i = 0; i < idatLen; i++) {
                        Data_IDAT[Num_IDAT][i] = data.readByte();
                    }

                    Crc_IDAT[Num_IDAT] = data.readInt();
                    Num_IDAT++;
                    break;
            }
        } catch (IOException e) {
            // A short read ends this record early; fields set before the failure keep their
            // values, and the caller's loop goes on while available() still reports bytes.
            e.printStackTrace();
        }
    }


    /**
     * 从输入流中读取A3数据 输入：InputStream input
     */


    private static void readA3pgM_File(InputStream input) {
        DataInputStream in = null;
        try {
            in = new DataInputStream(input);
            if (input == null) {
                System.out.println("in==null");
            }
            if (in == null) {
                System.out.println("data==null");
            }
            try {
                // Stops once available() reports nothing readable without blocking; an IOException
                // from available() ends the loop silently through the empty catch.
                do {
                    if (in.available() == 0)
                        break;
                    readA3pgData(in);
                } while (true);
            } catch (IOException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 将 A3PG 输入流转换为 PNG 数据
     *
     * @param input A3PG 数据输入流
     * @return PNG 字节数据，输入流为 null 时返回 null
     */

    public static synchronized byte[] toPng(InputStream input) {
        if (input == null) {
            return null;
        } else {
            // Must come first, since every write below reads only what this call left in the
            // static fields.
            readA3pgM_File(input);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                png.write(putInt(HEAD1));
                png.write(putInt(HEAD2));
                // IHDR is written as length, type, 13 body bytes and the stored CRC, the same
                // four-part layout used for every chunk below.
                png.write(putInt(Len_IHDR));
                png.write(putInt(IHDR));
                png.write(putInt(Width));
                png.write(putInt(Height));
                // The cast recovers the raw byte that readByte returned;
                // ByteArrayOutputStream.write(int) keeps only the low eight bits in any case.
                png.write((byte)Depth);
                png.write(DATA_IHDR1);
                png.write(DATA_IHDR2);
                png.write(DATA_IHDR3);
                png.write(DATA_IHDR4);
                png.write(putInt(Crc_IHDR));

                // Chunks follow PNG order, PLTE, then tRNS, then IDAT, and each optional chunk is
                // emitted only when its buffer is non-null.
                if (Data_PLTE != null) {
                    png.write(putInt(Len_PLTE));
                    png.write(putInt(PLTE));//PLTE：以由 R、G 和 B 或 0、1 或 2 组成的三元组形式存储的索引彩色图。
                    png.write(Data_PLTE);
                    png.write(putInt(Crc_PLTE));
                    System.out.println("PLTE is OK!");
                }

                if (Data_tRNS != null) {
                    png.write(putInt(Len_tRNS));
                    png.write(putInt(tRNS));
                    png.write(Data_tRNS);
                    png.write(putInt(Crc_tRNS));
                    System.out.println("tRNS is OK!");
                }
                // Scans all 100 slots and writes each filled one in slot order, which is the order
                // the records were read.
                for (int j = 0; j < Len_IDAT.length; j++) {
                    if (Data_IDAT[j] != null) {
                        png.write(putInt(Len_IDAT[j]));
                        png.write(putInt(IDAT));
                        png.write(Data_IDAT[j]);
                        png.write(putInt(Crc_IDAT[j]));
                    }
                }
                System.out.println("IDAT is OK!");


                png.write(putInt(END1));
                png.write(putInt(END2));
                png.write(putInt(END3));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

                // Runs whether or not writing failed, so this call's IDAT, PLTE and tRNS buffers
                // are gone before the next call.
                freeData();
            }
            // Returns whatever was written, so after a caught write failure the result holds only
            // the bytes produced before it.
            return png.toByteArray();
        }
    }
}
