package codec;

/**
 * Holds a byte array and provides its string encodings.
 */
public class ByteArrayHolder {
    /**
     * The array is stored as passed, not copied, so later changes by the caller show up in both
     * encodings.
     */
    public final byte[] data;

    public static final byte version = 1;
    public static final String prefix = "EX";

    public ByteArrayHolder(byte[] data) {
        this.data = data;
    }

    public final String encode() {
        return ByteEncoder.encode(data);
    }

    public final String encodeAlternate() {
        return ByteEncoder.encodeAlternate(data);
    }

}
