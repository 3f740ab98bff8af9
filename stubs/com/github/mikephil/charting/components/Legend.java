// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): the legend of the data sets.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
