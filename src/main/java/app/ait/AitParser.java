/*
 * Decodes a buffer into a ContentInfoRepository in one of two formats, chosen by the type fixed at
 * construction. Type 0 walks a bit-packed section whose first byte must be 116. It gathers one
 * AitEntry for each application that has both a URL base and an extension, and it returns null
 * when that byte differs or no application qualifies. Any other type reads a single Descriptor
 * through a Listener.
 */
package app.ait;

import app.home.components.HomeComponents;

import media.parsing.ContentProgressDomainMapper;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import media.common.ContentInfoRepository;
import media.common.EmptyResult;

import app.util2.Listener;

import media.metadata.ParserInput;
import media.metadata.event.Descriptor;

public final class AitParser extends HomeComponents {
    public final int type;

    public AitParser(int i) {
        this.type = i;
    }

    /**
     * Reads two strings, then two longs, then copies the bytes between the listener's offset and
     * limit. The getClass calls throw NullPointerException when either string is null.
     */
    public static Descriptor readDescriptor(Listener listener) {
        String str = listener.readString();
        str.getClass();
        String str2 = listener.readString();
        str2.getClass();
        return new Descriptor(str, str2, listener.readLong(), listener.readLong(), Arrays.copyOfRange(listener.data, listener.offset, listener.limit));
    }

    @Override
    public final ContentInfoRepository decodeBuffer(ParserInput parserInput, ByteBuffer byteBuffer) {
        switch (this.type) {
            case 0:
                if (byteBuffer.get() == 116) {
                    ContentProgressDomainMapper contentProgressDomainMapper = new ContentProgressDomainMapper(byteBuffer.array(), byteBuffer.limit());
                    contentProgressDomainMapper.skipBits(12);
                    int sectionLength = contentProgressDomainMapper.readBits(12);
                    // This is the loop end: the position after the length field, plus the length,
                    // minus 4, so the section's last 4 bytes are never read as entries.
                    // getBitPosition values serve as byte offsets here, as the later
                    // setBitPosition(x * 8) calls show.
                    int bitPosition = contentProgressDomainMapper.getBitPosition() + sectionLength + (-4);
                    // Skips the remaining header and then the common descriptors, whose byte
                    // length is the next 12 bits. The 16-bit field after them is skipped, since
                    // the loop is bounded by the section end instead.
                    contentProgressDomainMapper.skipBits(44);
                    contentProgressDomainMapper.skipBytes(contentProgressDomainMapper.readBits(12));
                    contentProgressDomainMapper.skipBits(16);
                    ArrayList arrayList = new ArrayList();
                    while (contentProgressDomainMapper.getBitPosition() < bitPosition) {
                        // For each application: skip 48 bits, keep an 8-bit control code, skip 4
                        // bits, then read a 12-bit descriptor-loop byte length.
                        contentProgressDomainMapper.skipBits(48);
                        int readBits = contentProgressDomainMapper.readBits(8);
                        contentProgressDomainMapper.skipBits(4);
                        int readBits2 = contentProgressDomainMapper.readBits(12);
                        int bitPosition2 = contentProgressDomainMapper.getBitPosition() + readBits2;
                        String str = null;
                        String str2 = null;
                        while (contentProgressDomainMapper.getBitPosition() < bitPosition2) {
                            int readBits3 = contentProgressDomainMapper.readBits(8);
                            int readBits4 = contentProgressDomainMapper.readBits(8);
                            int bitPosition3 = contentProgressDomainMapper.getBitPosition() + readBits4;
                            // Tag 2 with protocol 3 holds length-prefixed ASCII URL bases. Each
                            // base is followed by a counted list of length-prefixed extensions,
                            // which are skipped, and the last base read wins.
                            if (readBits3 == 2) {
                                int protocolId = contentProgressDomainMapper.readBits(16);
                                contentProgressDomainMapper.skipBits(8);
                                if (protocolId == 3) {
                                    while (contentProgressDomainMapper.getBitPosition() < bitPosition3) {
                                        int readBits5 = contentProgressDomainMapper.readBits(8);
                                        byte[] bArr = new byte[readBits5];
                                        contentProgressDomainMapper.readBytes(bArr, readBits5);
                                        str = new String(bArr, StandardCharsets.US_ASCII);
                                        int readBits6 = contentProgressDomainMapper.readBits(8);
                                        for (int i = 0; i < readBits6; i++) {
                                            contentProgressDomainMapper.skipBytes(contentProgressDomainMapper.readBits(8));
                                        }
                                    }
                                }
                            } else if (readBits3 == 21) {
                                // Tag 21 fills its whole body with an ASCII extension, and a later
                                // tag 21 overwrites it.
                                byte[] bArr2 = new byte[readBits4];
                                contentProgressDomainMapper.readBytes(bArr2, readBits4);
                                str2 = new String(bArr2, StandardCharsets.US_ASCII);
                            }
                            // Seeks to the descriptor end whatever was read, so unknown tags and
                            // partly read bodies still leave the reader on the next tag.
                            contentProgressDomainMapper.setBitPosition(bitPosition3 * 8);
                        }
                        contentProgressDomainMapper.setBitPosition(bitPosition2 * 8);
                        // An entry needs both parts: base "a/" and extension "b.html" give url
                        // "a/b.html".
                        if (str != null && str2 != null) {
                            arrayList.add(new AitEntry(readBits, str.concat(str2)));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        return new ContentInfoRepository(arrayList);
                    }
                    return null;
                }
                return null;
            default:
                return new ContentInfoRepository(new EmptyResult[]{readDescriptor(new Listener(byteBuffer.array(), byteBuffer.limit()))});
        }
    }
}
