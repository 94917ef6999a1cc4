package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's LayoutValues: the size and scale of the screen a layout loads on. */
public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
}
