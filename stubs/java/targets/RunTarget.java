// Stand-in for a library object that TaskRunner's default kind only checks for null.
package targets;

public final class RunTarget {
}
