package app.ui.layout2;

/**
 * Size modifier whose shared padding default is the BoxAlignment singleton.
 */
public interface PaddingModifier extends SizeModifier {
    BoxAlignment PADDING = BoxAlignment.INSTANCE;
}
