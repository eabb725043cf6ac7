// Stand-in for the component runtime's future of a submitted task.
package components;

import concurrent.SettableFuture;

public class TaskFuture extends SettableFuture {
}
