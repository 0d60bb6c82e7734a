// Stand-in for the sharing demo's custom platform class: it is only registered with the SDK, never called.
package cn.sharesdk.demo;

public class LaiwangCustomize {
}
