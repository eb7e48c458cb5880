// Stand-in for the framework's tools module; nothing of it is called.
module framework.tools {
}
