/* Stand-in for the app's native libraries: an empty shared library, built once under each name
   that System.loadLibrary asks for, so that the classes loading them initialise. The native
   bridge itself is the Java stand-in natives.Natives. */
int natives_stub_loaded;
