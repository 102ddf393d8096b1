package app.callback;

/** Moved out of ActionDispatcher2 (kind 4, BindingListAdapter's diff mapper): R8's inlined copy of androidx.recyclerview.widget.DiffUtil.calculateDiff(callback) (Myers diff over DiffUtil's package-private Range/Snake/Diagonal and the DiffResult constructor); kept here, out of the build (README). */
final class ActionDispatcher2LibraryCopy {
    Object copy(app.ui.ItemDiffCallback callback, java.util.List oldItems, java.util.List newItems) {
                    int oldSize = oldItems.size();
                    int newSize = newItems.size();
                    ArrayList diagonals = new ArrayList<>();
                    ArrayList stack = new ArrayList<>();
                    stack.add(new androidx.recyclerview.widget.n.f(oldSize, newSize));
                    // The forward and backward arrays are indexed by diagonal k plus center, so
                    // they need room for k from -maxD to +maxD. For example, oldSize 3 and newSize
                    // 4 give (8 / 2) * 2 + 1 = 9 slots with center 4, so k from -4 to 4 maps to
                    // indices 0..8. Both arrays are reused for every range popped from the stack.
                    int max = (oldSize + newSize + 1) / 2 * 2 + 1;
                    int[] forward = new int[max];
                    int center = max / 2;
                    int[] backward = new int[max];
                    ArrayList rangePool = new ArrayList<>();
                    while (!stack.isEmpty()) {
                        androidx.recyclerview.widget.n.f range = (androidx.recyclerview.widget.n.f) stack.remove(stack.size()
                                - 1);
                        int oldEnd = range.b;
                        int oldStart = range.a;
                        int oldRangeSize = oldEnd - oldStart;
                        androidx.recyclerview.widget.n.g_2 snake;
                        search: {
                            if (oldRangeSize >= 1) {
                                int newRangeSize = range.d - range.c;
                                if (newRangeSize >= 1) {
                                    // The forward and backward searches meet after at most half
                                    // the combined span, rounded up. Past that point no middle
                                    // snake exists and the range falls through to snake = null.
                                    int maxD = (newRangeSize + oldRangeSize + 1) / 2;
                                    int first = 1 + center;
                                    // These are seeds for d = 0. At k = minK the else branch reads
                                    // forward[k + 1 + center], so both passes start from the
                                    // range's own corner: forward at oldStart, backward at oldEnd.
                                    forward[first] = oldStart;
                                    backward[first] = oldEnd;
                                    for (int d = 0; d < maxD; d++) {
                                        int checkBackward;
                                        // The overlap test runs in the forward pass only when the
                                        // size difference is odd, and in the backward pass only
                                        // when it is even (checkForward below). Testing in the
                                        // wrong pass would accept a path that is not the shortest.
                                        if (Math.abs(range.b - range.a - (range.d - range.c)) % 2 == 1) {
                                            checkBackward = 1;
                                        } else {
                                            checkBackward = 0;
                                        }
                                        int delta = range.b - range.a - (range.d - range.c);
                                        int minK = -d;
                                        int k = minK;
                                        while (true) {
                                            if (k > d) {
                                                snake = null;
                                                break;
                                            }
                                            int startX;
                                            int x;
                                            // At k == -d the step must come from k + 1, and at k
                                            // == d it must come from k - 1. Between those, the
                                            // neighbour that reached further in x wins. Coming
                                            // from k - 1 advances x by one.
                                            if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                                startX = forward[k - 1 + center];
                                                x = startX + 1;
                                            } else {
                                                startX = forward[k + 1 + center];
                                                x = startX;
                                            }
                                            int newStart = range.c;
                                            // This places the point on diagonal k relative to the
                                            // range's own corner. For example, oldStart 2,
                                            // newStart 5, x 4 and k 1 give y = 4 - 2 + 5 - 1 = 6.
                                            int y = x - range.a + newStart - k;
                                            // When d is 0 no edit step comes before the snake.
                                            // Otherwise a step that kept x unchanged came from the
                                            // row above, so the snake's start is one y earlier.
                                            int startY = d != 0 && x == startX ? y - 1 : y;
                                            // The snake is extended for as long as callback.b
                                            // accepts the pair and both indices stay inside the
                                            // range.
                                            for (; x < range.b && y < range.d && callback.b(x, y); x++, y++) {}
                                            forward[k + center] = x;
                                            if (checkBackward != 0) {
                                                int backwardK = delta - k;
                                                // The forward diagonal k lines up with backward
                                                // diagonal delta - k. Only -(d - 1)..d - 1 are valid
                                                // here, because the backward pass for this d has not
                                                // run yet. Meeting or crossing x values mean this is
                                                // the middle snake.
                                                if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                                                    snake = new androidx.recyclerview.widget.n.g_2();
                                                    snake.a = startX;
                                                    snake.b = startY;
                                                    snake.c = x;
                                                    snake.d = y;
                                                    snake.e = false;
                                                    break;
                                                }
                                            }
                                            k += 2;
                                        }
                                        if (snake != null) {
                                            break search;
                                        }
                                        int backwardDelta = range.b - range.a - (range.d - range.c);
                                        int checkForward = backwardDelta % 2 == 0 ? 1 : 0;
                                        int reverseK = minK;
                                        while (true) {
                                            if (reverseK > d) {
                                                snake = null;
                                                break;
                                            }
                                            int endX;
                                            int x;
                                            if (reverseK != minK && (reverseK == d || backward[reverseK + 1 + center] >= backward[reverseK - 1 + center])) {
                                                endX = backward[reverseK - 1 + center];
                                                x = endX - 1;
                                            } else {
                                                endX = backward[reverseK + 1 + center];
                                                x = endX;
                                            }
                                            // Backward diagonals are measured from the range's
                                            // bottom-right corner. For example, range.b 10 and
                                            // range.d 8 with x 7 and reverseK 1 give y = 8 - (10 -
                                            // 7 - 1) = 6.
                                            int y = range.d - (range.b - x - reverseK);
                                            int endY = d != 0 && x == endX ? y + 1 : y;
                                            int prevX;
                                            int prevY;
                                            // This walks back toward the range start while the
                                            // preceding pair is accepted.
                                            for (; x > range.a && y > range.c; x = prevX, y = prevY) {
                                                prevX = x - 1;
                                                prevY = y - 1;
                                                if (!callback.b(prevX, prevY)) {
                                                    break;
                                                }
                                            }
                                            backward[reverseK + center] = x;
                                            int forwardK;
                                            // The forward pass for this d has already finished, so
                                            // forwardK may span -d..d. A forward x at or beyond
                                            // the backward x means the two paths have met.
                                            if (checkForward == 0 || (forwardK = backwardDelta - reverseK) < minK || forwardK > d || forward[forwardK + center] < x) {
                                                reverseK += 2;
                                                continue;
                                            }
                                            snake = new androidx.recyclerview.widget.n.g_2();
                                            snake.a = x;
                                            snake.b = y;
                                            snake.c = endX;
                                            snake.d = endY;
                                            snake.e = true;
                                            break;
                                        }
                                        if (snake != null) {
                                            break search;
                                        }
                                    }
                                }
                            }
                            // This point is reached when either side of the range is empty or no
                            // overlap was found. The range then yields no diagonal and is
                            // recycled.
                            snake = null;
                        }
                        if (snake != null) {
                            // Only a snake that advances on both axes yields a diagonal. A
                            // zero-length snake still splits the range.
                            if (Math.min(snake.c - snake.a, snake.d - snake.b) > 0) {
                                int endY = snake.d;
                                int startY = snake.b;
                                int ySpan = endY - startY;
                                int endX = snake.c;
                                int startX = snake.a;
                                int xSpan = endX - startX;
                                androidx.recyclerview.widget.n.c_2 diagonal;
                                // When the spans differ, the snake includes one edit step and the
                                // diagonal must exclude it. For a snake with e set the edit is at
                                // the end, so the diagonal keeps the start. Otherwise the edit
                                // comes first and the diagonal skips one row or column. For
                                // example, start (2,3) to end (5,7) without e gives a diagonal at
                                // (2,4) of length 3.
                                if ((ySpan != xSpan ? 1 : 0) != 0) {
                                    if (snake.e) {
                                        diagonal = new androidx.recyclerview.widget.n.c_2(startX, startY, Math.min(endX - startX, endY - startY));
                                    } else {
                                        int diagonalY;
                                        int diagonalX;
                                        if ((ySpan > xSpan ? 1 : 0) != 0) {
                                            diagonalY = startY + 1;
                                            diagonalX = startX;
                                        } else {
                                            diagonalX = startX + 1;
                                            diagonalY = startY;
                                        }
                                        diagonal = new androidx.recyclerview.widget.n.c_2(diagonalX, diagonalY, Math.min(endX - startX, endY - startY));
                                    }
                                } else {
                                    diagonal = new androidx.recyclerview.widget.n.c_2(startX, startY, xSpan);
                                }
                                diagonals.add(diagonal);
                            }
                            // Recycled ranges are reused here to avoid one allocation per split.
                            androidx.recyclerview.widget.n.f left;
                            if (rangePool.isEmpty()) {
                                left = new androidx.recyclerview.widget.n.f();
                            } else {
                                left = (androidx.recyclerview.widget.n.f) rangePool.remove(rangePool.size() - 1);
                            }
                            // The range is split around the snake. The left part runs up to the
                            // snake start, and the original object is reused for the part after
                            // the snake end. The right part is pushed last, so it is processed
                            // next.
                            left.a = range.a;
                            left.c = range.c;
                            left.b = snake.a;
                            left.d = snake.b;
                            stack.add(left);
                            range.b = range.b;
                            range.d = range.d;
                            range.a = snake.c;
                            range.c = snake.d;
                            stack.add(range);
                        } else {
                            rangePool.add(range);
                        }
                    }
                    // Diagonals are collected in stack order, not list order, so they are sorted
                    // before being handed on.
                    Collections.sort(diagonals, androidx.recyclerview.widget.n.a);
                    return Pair.create(newItems, new androidx.recyclerview.widget.n.d_2(callback, diagonals, forward, backward));
    }
}
