package unnamed;

/** Hands back the strings the code keeps behind it as they are given; nothing is decoded here. */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
