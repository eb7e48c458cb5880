// Stand-in for the framework's tools module, of which this library calls nothing.
module framework.tools {
}
