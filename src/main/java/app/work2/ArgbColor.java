package app.work2;

public final class ArgbColor extends ColorBase {

    public final int rgb;

    public ArgbColor(int i2) {
        this.rgb = i2;
    }

    // Defaults to opaque yellow (0xFFFFFF00).
    public ArgbColor() {
        // -256 is 0xFFFFFF00 as a signed int.
        this(-256);
    }

}
