/* Stand-in for a Glide-style image loader class; only what library-internal files use. */
package model;

import wrappers.SwitchingCallback;

public final class ConverterLoader implements Loader {
    public final SwitchingCallback converter;
    public final int kind;

    public ConverterLoader(SwitchingCallback converter, int kind) {
        this.converter = converter;
        this.kind = kind;
    }
}
