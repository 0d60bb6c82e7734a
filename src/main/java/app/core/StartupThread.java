package app.core;

// Started by ShareActivity.OnCreate; no line says what it runs, so it adds nothing to Thread.
class StartupThread extends Thread {
}
