/*
 * Receives millisecond start and end times of each reported exposure.
 */
package tv.alneto.alneto.view.exposure;

public interface IExposureCallback {
    void show(long startTime, long endTime);
}
