/*
 * Turns finger drags on a rotatable chart into rotation, with an optional fling on release, and
 * turns taps into highlight toggles. onTouch first offers each event to the inherited gesture
 * detector, which sends taps to onSingleTapUp. Only events the detector does not consume reach the
 * rotation code. A press records the finger's angle relative to the current rotation, a move
 * beyond 8 dp switches touchMode to 6, and later moves set the rotation from that stored offset.
 * Release turns the samples gathered by addVelocitySample into a signed angularVelocity and
 * requests an animation frame.
 */
package app.chart;

import app.charts.ChartView;
import app.charts.RotatableChartView;
import app.chartutils.ChartUtils;
import app.chartutils.TouchPoint;
import app.highlight.Highlight;
import app.ui2.AppUtils;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public final class ChartRotationTouchListener extends ChartGestureListenerBase {
   /**
    * Finger position at the press, used to measure how far a move has gone before rotation starts.
    */
   public TouchPoint startPoint = new TouchPoint();
   /**
    * Finger angle minus the chart's raw rotation at the press, so later moves keep the same part
    * of the chart under the finger.
    */
   public float startAngle;
   public ArrayList velocitySamples = new ArrayList();
   public long flingStartTime;
   /**
    * Signed degrees per second from the last release; positive when the estimate counts as
    * clockwise, and reset to zero on each press.
    */
   public float angularVelocity;

   public ChartRotationTouchListener(ChartView chartView) {
      super(chartView);
   }

   public void addVelocitySample(float x, float y) {
      long now = AnimationUtils.currentAnimationTimeMillis();
      ArrayList samples = this.velocitySamples;
      float angle = ((RotatableChartView)this.chartView).getAngle(x, y);
      VelocitySample sample = new VelocitySample();
      sample.timestamp = now;
      sample.angle = angle;
      samples.add(sample);

      // drop samples older than one second, but keep at least two
      for(int size = samples.size(); size - 2 > 0 && now - ((VelocitySample)samples.get(0)).timestamp > 1000L; --size) {
         samples.remove(0);
      }

   }

   @Override
   public void onLongPress(MotionEvent event) {
      ((RotatableChartView)this.chartView).getOnChartGestureListener();
   }

   @Override
   public boolean onSingleTapConfirmed(MotionEvent event) {
      return true;
   }

   /**
    * A tap on a value other than the last highlighted one highlights it; a tap on the same value
    * or on no value clears the highlight. With highlighting off it returns false and changes
    * nothing.
    */
   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      ChartView chart = (RotatableChartView)this.chartView;
      chart.getOnChartGestureListener();
      if(!chart.highlightEnabled) {
         return false;
      } else {
         Highlight highlight = chart.getHighlightAt(event.getX(), event.getY());
         ChartView target = this.chartView;
         if(highlight != null && !highlight.isSameAs(this.lastHighlight)) {
            target.highlightValue(highlight);
            this.lastHighlight = highlight;
         } else {
            target.highlightValue((Highlight)null);
            this.lastHighlight = null;
         }

         return true;
      }
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      ChartView chart = this.chartView;
      // Events the gesture detector consumes skip all rotation handling, yet every event is
      // reported as handled.
      if(!this.gestureDetector.onTouchEvent(event)) {
         RotatableChartView rotatableChart = (RotatableChartView)chart;
         if(rotatableChart.rotationEnabled) {
            float x = event.getX();
            float y = event.getY();
            int action = event.getAction();
            ArrayList samples = this.velocitySamples;
            TouchPoint startPoint = this.startPoint;
            if(action != 0) {
               if(action == 1) {
                  if(rotatableChart.flingEnabled) {
                     this.angularVelocity = 0.0F;
                     this.addVelocitySample(x, y);
                     float velocity;
                     if(!samples.isEmpty()) {
                        VelocitySample first = (VelocitySample)samples.get(0);
                        VelocitySample last = (VelocitySample)AppUtils.getFromEnd(samples, 1);
                        // newest sample whose angle differs from the last one
                        VelocitySample reference = first;
                        for(int index = samples.size() - 1; index >= 0; --index) {
                           reference = (VelocitySample)samples.get(index);
                           if(reference.angle != last.angle) {
                              break;
                           }
                        }

                        // The span covers the whole sample window; a zero span is replaced by 0.1
                        // s so the division below never divides by zero.
                        float seconds = (last.timestamp - first.timestamp) / 1000.0F;
                        if(seconds == 0.0F) {
                           seconds = 0.1F;
                        }

                        float newestAngle = last.angle;
                        float referenceAngle = reference.angle;
                        int clockwise;
                        // Example: samples 350, 355, 10 give reference 355; 10 < 355 sets
                        // clockwise to 0, then the 345-degree jump flips it to 1.
                        if(newestAngle >= referenceAngle) {
                           clockwise = 1;
                        } else {
                           clockwise = 0;
                        }

                        // a jump of more than 270 degrees means the angle wrapped around
                        if(Math.abs(newestAngle - referenceAngle) > 270.0D) {
                           clockwise ^= 1;
                        }

                        float endAngle = last.angle;
                        float beginAngle = first.angle;
                        // Shifts one end by 360 so the difference is taken across the wrap.
                        // Example: first 350 and last 10 make last 370, so over one second the
                        // speed is 20 degrees per second, not 340. These writes change the stored
                        // samples themselves.
                        if(endAngle - beginAngle > 180.0D) {
                           first.angle = (float)(beginAngle + 360.0D);
                        } else if(beginAngle - endAngle > 180.0D) {
                           last.angle = (float)(endAngle + 360.0D);
                        }

                        velocity = Math.abs((last.angle - first.angle) / seconds);
                        if(clockwise == 0) {
                           velocity = -velocity;
                        }
                     } else {
                        velocity = 0.0F;
                     }

                     this.angularVelocity = velocity;
                     // Only a nonzero velocity stamps the fling start and posts an animation
                     // frame.
                     if(velocity != 0.0F) {
                        this.flingStartTime = AnimationUtils.currentAnimationTimeMillis();
                        DisplayMetrics metrics = ChartUtils.metrics;
                        chart.postInvalidateOnAnimation();
                     }
                  }

                  // Lets the parent intercept touches again, undoing the request made when
                  // rotation began, and resets touchMode for the next gesture.
                  ViewParent parent = rotatableChart.getParent();
                  if(parent != null) {
                     parent.requestDisallowInterceptTouchEvent(false);
                  }

                  this.touchMode = 0;
                  chart.getOnChartGestureListener();
                  return true;
               }

               if(action == 2) {
                  if(rotatableChart.flingEnabled) {
                     this.addVelocitySample(x, y);
                  }

                  if(this.touchMode == 0) {
                     // Rotation starts only once the finger is more than 8 dp from the press
                     // point; the move that crosses this claims the gesture from the parent and
                     // returns without rotating.
                     float deltaX = x - startPoint.x;
                     float deltaY = y - startPoint.y;
                     if((float)Math.sqrt(deltaY * deltaY + deltaX * deltaX) > ChartUtils.dpToPixels(8.0F)) {
                        this.touchMode = 6;
                        ViewParent parent = rotatableChart.getParent();
                        if(parent != null) {
                           parent.requestDisallowInterceptTouchEvent(true);
                        }

                        chart.getOnChartGestureListener();
                        return true;
                     }
                  }

                  if(this.touchMode == 6) {
                     // Example: a chart at 30 degrees pressed at 100 gives startAngle 70; moving
                     // the finger to 120 sets the rotation to 50.
                     rotatableChart.setRotationAngle(rotatableChart.getAngle(x, y) - this.startAngle);
                     rotatableChart.invalidate();
                  }

                  chart.getOnChartGestureListener();
                  return true;
               }
            } else {
               chart.getOnChartGestureListener();
               this.angularVelocity = 0.0F;
               samples.clear();
               if(rotatableChart.flingEnabled) {
                  this.addVelocitySample(x, y);
               }

               this.startAngle = rotatableChart.getAngle(x, y) - rotatableChart.getRawRotationAngle();
               startPoint.x = x;
               startPoint.y = y;
            }
         }
      }

      return true;
   }
}
