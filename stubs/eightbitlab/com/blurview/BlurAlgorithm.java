// Stand-in for the BlurView library (eightbitlab.com.blurview): the algorithm that blurs the captured frame.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
