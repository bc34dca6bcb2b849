package standin;
// Stand-in helper: placeholder so the module compiles while the stand-in is written.
class Placeholder {}
