/*
 * Draws a row of rounded vertical bars, one per value in a FloatRingBuffer, whose heights grow
 * with the square root of each value. onSizeChanged sets the buffer capacity to how many bars fit
 * across the width, each bar followed by an equal gap, and computes the offset that centres the
 * row; onDraw then walks the buffer from its head. Bar width and corner radius are fixed in dp,
 * and the colour comes from the theme's colorPrimary.
 */
package com.galratec.view;

import buffers.FloatRingBuffer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import display.DimensionUtils;

public final class AudioSessionVisualizer extends View {
   public final Paint paint;
   public final FloatRingBuffer levels;
   public final float barWidth;
   public final float cornerRadius;
   /**
    * Left margin that centres the bars; it is 0 until onSizeChanged first runs.
    */
   public float offset;
   public final RectF rect;

   public AudioSessionVisualizer(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.barWidth = DimensionUtils.dpToPx(context, 8);
      this.cornerRadius = DimensionUtils.dpToPx(context, 4);
      Paint paint = new Paint(1);
      paint.setAntiAlias(true);
      TypedValue value = new TypedValue();
      context.getTheme().resolveAttribute(com.galratec.main.R.attr.colorPrimary, value, true);
      paint.setColor(value.data);
      this.paint = paint;
      FloatRingBuffer levels = new FloatRingBuffer();
      // Starts with room and capacity for 8 bars; onSizeChanged resizes both once the width is
      // known.
      levels.values = new float[Math.max(8, 8)];
      levels.capacity = 8;
      this.levels = levels;
      this.rect = new RectF();
      // Ensures onDraw is called for this view.
      this.setWillNotDraw(false);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      int height = this.getHeight();
      float viewHeight = (float)height;
      // A view shorter than one bar width draws nothing.
      if(this.barWidth > viewHeight) {
         ;
      } else {
         float halfBarWidth = this.barWidth / (float)2;
         float startX = this.offset + halfBarWidth;
         int centerY = height / 2;
         // Extra half-height a bar may add beyond its round ends, trimmed to 95%; e.g. height 200
         // px and bar width 16 px give (200 - 16) / 2 * 0.95 = 87.4.
         float maxHalfHeight = (viewHeight - this.barWidth) / (float)2 * 0.95F;
         FloatRingBuffer levels = this.levels;
         int count = levels.size;

         for(int index = 0; index < count; ++index) {
            float[] values = levels.values;
            float level = values[(levels.head + index) % values.length];
            // With those numbers a level of 0 gives a bar just one bar width tall, a level of 0.25
            // reaches 0.5 * 87.4 + 8 = 51.7 px from the centre, and a level of 1 reaches 95.4 px.
            float halfHeight = (float)Math.sqrt((double)level) * maxHalfHeight + halfBarWidth;
            // Bars sit two bar widths apart, leaving a gap equal to one bar.
            float left = index * this.barWidth * (float)2 + startX;
            RectF rect = this.rect;
            rect.set(left, (float)centerY - halfHeight, this.barWidth + left, (float)centerY + halfHeight);
            canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, this.paint);
         }
      }

   }

   @Override
   public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      float halfWidth = (float)(width / 2);
      float barWidth = this.barWidth;
      // E.g. width 400 px and bar width 16 px: 200 / 16 = 12.5, truncated to 12 bars.
      int capacity = (int)(halfWidth / barWidth);
      this.levels.capacity = capacity;
      if(capacity > this.levels.values.length) {
         // grow the storage, copying the queued levels in order to the front
         float[] grown = new float[capacity];
         int size = this.levels.size;

         for(int index = 0; index < size; ++index) {
            float[] values = this.levels.values;
            grown[index] = values[(this.levels.head + index) % values.length];
         }

         this.levels.head = 0;
         this.levels.values = grown;
      }

      // When capacity shrinks the array is kept but size is cut, so only the first capacity
      // entries counted from head stay in the buffer.
      this.levels.size = Math.min(this.levels.size, capacity);
      // Centres the bars plus their gaps: (400 - 12 * 2 * 16) / 2 = 8 px for the example above.
      float centeredOffset = ((float)width - (float)(this.levels.capacity * 2) * barWidth) / (float)2;
      float offset = centeredOffset;
      if(centeredOffset < (float)0) {
         offset = 0.0F;
      }

      this.offset = offset;
      this.invalidate();
   }
}
