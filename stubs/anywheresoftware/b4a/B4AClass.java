package anywheresoftware.b4a;

/** Stand-in for the B4A runtime's base of class modules: each instance keeps its own BA. */
public interface B4AClass {
    class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
