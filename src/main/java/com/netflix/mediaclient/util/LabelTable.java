/*
 * Maps the numbers 1 to 8 to eight label strings, which initStrings loads when the class
 * initializes.
 */
package com.netflix.mediaclient.util;

public abstract class LabelTable {
  static String labelSix;
  
  static String labelFive;
  
  static String labelEight;
  
  /**
   * Any number outside 1..8, such as 0 or 9, reaches throw null, which raises a
   * NullPointerException.
   */
  public static String getLabel(int i) {
    switch (i) {
    case 1: 
      return labelOne;
    case 2: 
      return labelTwo;
    case 3: 
      return labelThree;
    case 4: 
      return labelFour;
    case 5: 
      return labelFive;
    case 6: 
      return labelSix;
    case 7: 
      return labelSeven;
    case 8: 
      return labelEight;
    }
    throw null;
  }
  
  static String labelSeven;
  
  static String labelFour;
  
  static String labelThree;
  
  /**
   * Passing true runs the assignments twice, first through the nested false call, and ends in the
   * same state. The static block passes false.
   */
  public static void initStrings(boolean paramBoolean)
  {
    if (paramBoolean) {
      initStrings(false);
    }
    labelFive = StringDecoder.decode("");
    labelSix = StringDecoder.decode("");
    labelTwo = StringDecoder.decode("");
    labelThree = StringDecoder.decode("");
    labelEight = StringDecoder.decode("");
    labelOne = StringDecoder.decode("");
    labelFour = StringDecoder.decode("");
    labelSeven = StringDecoder.decode("");
  }
  
  static String labelTwo;
  
  static String labelOne;
  
  static
  {
    initStrings(false);
  }
}
