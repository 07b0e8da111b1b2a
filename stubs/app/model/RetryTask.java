// Stand-in for Play services measurement's posted trigger-URI registration retry.
package app.model;

public interface RetryTask extends Runnable {
}
