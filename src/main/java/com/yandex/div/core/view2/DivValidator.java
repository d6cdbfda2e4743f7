/*
 * Checks whether a grid div's items fit its columns without overflow, overlap or ragged ends.
 * validate runs the visitor, and types without their own visit method here fall to defaultVisit
 * and pass. For a grid, the column count is first checked against the summed item spans. Items are
 * then placed one by one while an array tracks how many rows each column is still held.
 */
package com.yandex.div.core.view2;

import com.mbridge.msdk.dycreator.baseview.a_2;
import com.yandex.div.internal.Assert;
import com.yandex.div.internal.core.DivVisitor;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;
import com.yandex.div2.Div;
import com.yandex.div2.DivBase;
import com.yandex.div2.DivSize;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import arrays.ArrayUtils;

/**
 * Проверяет раскладку элементов в сетке.
 */
public class DivValidator extends DivVisitor<Boolean> {

    /**
     * @return true, если div прошёл проверку
     */
    public boolean validate(Div div, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(div, "div");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        return visit(div, resolver).booleanValue();
    }

    @Override
    public Boolean defaultVisit(Div data, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(Div.Grid data, ExpressionResolver resolver) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        long columnCountValue = ((Number) data.getValue().columnCount.evaluate(resolver)).longValue();
        // Shifting by 31 leaves 0 or -1 only when the value fits in an int: 3000000000 gives 1 and
        // becomes Integer.MAX_VALUE, while -3000000000 gives -2 and becomes Integer.MIN_VALUE.
        long columnCountHigh = columnCountValue >> 31;
        int columnCount;
        // Значение, не помещающееся в int, ограничивается его пределами.
        if (columnCountHigh != 0L && columnCountHigh != -1L) {
            if (Assert.isEnabled()) {
                a_2.s("Unable convert '", columnCountValue, "' to Int");
            }
            columnCount = columnCountValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        } else {
            columnCount = (int) columnCountValue;
        }
        // With spans 1 and 2, the items fill at most 3 columns, so a count of 4 fails, as does 0;
        // an empty grid passes this check for any count from 0 up.
        boolean hasItems = data.getValue().items.size() != 0;
        // Колонок не может быть меньше нуля, а у непустой сетки — больше, чем элементы способны занять.
        if (columnCount < 0 || (hasItems && (columnCount == 0 || columnCount > totalColumnSpan(data, resolver)))) {
            return Boolean.FALSE;
        }
        // Для каждой колонки: сколько строк ещё занято уже размещёнными элементами.
        int[] cells = new int[hasItems ? columnCount : 0];
        Iterator iterator = ((Iterable) data.getValue().items).iterator();
        int matchParentHeightCount = 0;
        int matchParentWidthCount = 0;
        while (iterator.hasNext()) {
            Div div = (Div) iterator.next();
            // The next item goes to the leftmost column with the fewest rows still held; minOrNull
            // is null only for an empty array, which cannot occur here once items exist.
            Integer minValue = ArrayUtils.minOrNull(cells);
            int minRowSpan = minValue != null ? minValue : 0;
            int column = ArrayUtils.indexOf(cells, minRowSpan);
            for (int i = 0; i < columnCount; i++) {
                // Every column then moves down by that minimum, freeing the chosen column. Example
                // with 2 columns, where A spans 2 rows and B and C span 1 each: A gives [2,0]; B
                // goes to column 1, giving [2,1]; C finds minimum 1 at column 1, shifts to [1,0]
                // and gives [1,1].
                cells[i] = Math.max(0, cells[i] - minRowSpan);
            }
            DivBase base = div.value();
            Expression<Long> columnSpanExpression = base.getColumnSpan();
            int columnSpan;
            if (columnSpanExpression != null) {
                long spanValue = ((Number) columnSpanExpression.evaluate(resolver)).longValue();
                long spanHigh = spanValue >> 31;
                if (spanHigh != 0L && spanHigh != -1L) {
                    if (Assert.isEnabled()) {
                        a_2.s("Unable convert '", spanValue, "' to Int");
                    }
                    columnSpan = spanValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                } else {
                    columnSpan = (int) spanValue;
                }
            } else {
                // A missing span counts as 1, and the row span just below defaults the same way.
                columnSpan = 1;
            }
            int rowSpan = 1;
            Expression<Long> rowSpanExpression = base.getRowSpan();
            if (rowSpanExpression != null) {
                long spanValue = ((Number) rowSpanExpression.evaluate(resolver)).longValue();
                long spanHigh = spanValue >> 31;
                if (spanHigh != 0L && spanHigh != -1L) {
                    if (Assert.isEnabled()) {
                        a_2.s("Unable convert '", spanValue, "' to Int");
                    }
                    rowSpan = spanValue > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                } else {
                    rowSpan = (int) spanValue;
                }
            }
            int end = column + columnSpan;
            // An item must not cross the right edge: in 3 columns, a span of 2 starting at column
            // 2 ends at 4 and fails.
            if (end > columnCount) {
                return Boolean.FALSE;
            }
            for (; column < end; column++) {
                // A covered column still held by an earlier item means the items overlap.
                if (cells[column] > 0) {
                    return Boolean.FALSE;
                }
                cells[column] = rowSpan;
            }
            if (base.getWidth() instanceof DivSize.MatchParent) {
                matchParentWidthCount++;
            }
            if (base.getHeight() instanceof DivSize.MatchParent) {
                matchParentHeightCount++;
            }
        }
        // A wrap-content grid cannot take its size from items that all match their parent; with no
        // items, both counts are 0, so an empty grid with wrap-content width or height fails here.
        if (data.getValue().getWidth() instanceof DivSize.WrapContent && matchParentWidthCount == data.getValue().items.size()) {
            return Boolean.FALSE;
        }
        if (data.getValue().getHeight() instanceof DivSize.WrapContent && matchParentHeightCount == data.getValue().items.size()) {
            return Boolean.FALSE;
        }
        // Все колонки должны закончиться на одной высоте.
        for (int i = 0; i < cells.length; i++) {
            // In the example above, [1,1] passes, while ending at [2,1] would fail; an empty cells
            // array passes.
            if (cells[i] != ArrayUtils.first(cells)) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Adds the items' column spans, counting missing ones as 1 and clamping each to
     * 0..Integer.MAX_VALUE, and returns Integer.MAX_VALUE once the sum reaches it, so the result
     * always fits in an int.
     */
    private static long totalColumnSpan(Div.Grid data, ExpressionResolver resolver) {
        long total = 0L;
        for (Object item : (Iterable) data.getValue().items) {
            Expression<Long> spanExpression = ((Div) item).value().getColumnSpan();
            long span = spanExpression != null ? ((Number) spanExpression.evaluate(resolver)).longValue() : 1L;
            total += Math.min(Math.max(0L, span), (long) Integer.MAX_VALUE);
            if (total >= Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
        }
        return total;
    }
}
