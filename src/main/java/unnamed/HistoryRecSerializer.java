/*
 * Reads and writes HistoryRec objects through kotlinx.serialization using a nine-element
 * descriptor, and the element index is the shared key across all three methods. The descriptor's
 * element order, the cases in deserialize and the array from childSerializers must all line up.
 * deserialize records a bit for each element it reads and passes that mask, with the raw values,
 * to the HistoryRec constructor. serialize always writes ts, score and max, and writes each
 * optional element only when output.shouldEncodeElementDefault(desc, index) is true or the value
 * differs from the one it is compared against. The list and map elements use the lazily built
 * serializers at slots 7 and 8 of HistoryRec.lazySerializers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HistoryRecSerializer implements GeneratedSerializer {
    public static final HistoryRecSerializer INSTANCE = new HistoryRecSerializer();
    /**
     * Built once in the static block; every method reads this same instance, so indices stay
     * consistent.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 9 must equal the number of addElement calls below, and INSTANCE is
        // passed as the owning serializer.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.fenlelio.app.data.HistoryRec", INSTANCE, 9);
        // The second argument marks the element as optional: ts, score and max are required, and
        // the other six may be absent from input.
        desc.addElement("date", true);
        desc.addElement("ts", false);
        desc.addElement("score", false);
        desc.addElement("max", false);
        desc.addElement("title", true);
        desc.addElement("url", true);
        desc.addElement("kind", true);
        desc.addElement("sections", true);
        desc.addElement("topics", true);
        descriptor = desc;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Only slots 7 and 8 of this array are used here, for the sections list and the topics
        // map.
        Lazy[] lazyArr = HistoryRec.lazySerializers;
        // one bit per element read, in element order
        int seen = 0;
        // Unread fields keep these null or zero values, and the seen mask tells the constructor
        // which ones were actually present.
        String date = null;
        String title = null;
        String url = null;
        String kind = null;
        long ts = 0L;
        double score = 0.0;
        double max = 0.0;
        List sections = null;
        Map topics = null;
        // Loops until the decoder returns -1; elements can arrive in any order and each case sets
        // its own bit.
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    date = input.decodeStringElement(desc, 0);
                    // Bits follow the element index: for input holding only ts, score and max,
                    // seen = 2 | 4 | 8 = 14.
                    seen |= 1;
                    break;
                case 1:
                    ts = input.decodeLongElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    score = input.decodeDoubleElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    max = input.decodeDoubleElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    title = input.decodeStringElement(desc, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    url = input.decodeStringElement(desc, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    kind = input.decodeStringElement(desc, 6);
                    seen |= 0x40;
                    break;
                case 7:
                    // The current sections value is passed in as the previous value, so a repeated
                    // element is decoded with the earlier one available to the serializer.
                    sections = input.decodeSerializableElement(desc, 7, (KSerializer) lazyArr[7].getValue(), sections);
                    seen |= 0x80;
                    break;
                case 8:
                    topics = input.decodeSerializableElement(desc, 8, (KSerializer) lazyArr[8].getValue(), topics);
                    seen |= 0x100;
                    break;
                default:
                    // Any index outside 0..8 aborts decoding with an exception instead of being
                    // skipped.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must come after the loop ends, closing the structure opened by
        // beginStructure.
        input.endStructure(desc);
        return new HistoryRec(seen, date, ts, score, max, title, url, kind, sections, topics);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = HistoryRec.lazySerializers;
        KSerializer[] serializers = new KSerializer[9];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = LongSerializer.INSTANCE;
        serializers[2] = DoubleSerializer.INSTANCE;
        serializers[3] = DoubleSerializer.INSTANCE;
        serializers[4] = StringSerializer.INSTANCE;
        serializers[5] = StringSerializer.INSTANCE;
        serializers[6] = StringSerializer.INSTANCE;
        serializers[7] = (KSerializer) lazyArr[7].getValue();
        serializers[8] = (KSerializer) lazyArr[8].getValue();
        return serializers;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HistoryRec self = (HistoryRec) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        Lazy[] lazyArr = HistoryRec.lazySerializers;
        // A date equal to "" is left out unless output.shouldEncodeElementDefault(desc, 0) returns
        // true; title and url below follow the same rule.
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(self.date, "")) {
            output.encodeStringElement(desc, 0, self.date);
        }
        // ts, score and max are written unconditionally, matching their non-optional flags in the
        // descriptor.
        output.encodeLongElement(desc, 1, self.ts);
        double d = self.score;
        output.encodeDoubleElement(desc, 2, d);
        double d2 = self.max;
        output.encodeDoubleElement(desc, 3, d2);
        if (output.shouldEncodeElementDefault(desc, 4) || !Intrinsics.areEqual(self.title, "")) {
            output.encodeStringElement(desc, 4, self.title);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(self.url, "")) {
            output.encodeStringElement(desc, 5, self.url);
        }
        // kind is compared with "full" rather than "", so a record whose kind is "full" omits this
        // element unless output.shouldEncodeElementDefault(desc, 6) is true.
        if (output.shouldEncodeElementDefault(desc, 6) || !Intrinsics.areEqual(self.kind, "full")) {
            output.encodeStringElement(desc, 6, self.kind);
        }
        // sections is compared with EmptyList.INSTANCE and topics with EmptyMap.INSTANCE, and both
        // go through the same lazy serializers used when decoding.
        if (output.shouldEncodeElementDefault(desc, 7) || !Intrinsics.areEqual(self.sections, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(desc, 7, (KSerializer) lazyArr[7].getValue(), self.sections);
        }
        if (output.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(self.topics, EmptyMap.INSTANCE)) {
            output.encodeSerializableElement(desc, 8, (KSerializer) lazyArr[8].getValue(), self.topics);
        }
        output.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
