package kim.math.sort;

public class HeapSortAlgorithm {
private HeapSortAlgorithm() {}

  /**
   * Sorts the array's data using heapsort.
   */
  public static double[] sort(double[] a) throws Exception {
    // Sorts in place, ascending, and returns the same array; an empty or one-element array passes
    // through unchanged.
    Heapify(a);
    // Each pass moves the current maximum to index i and shrinks the heap to 0..i-1; e.g. [3,1,2]
    // stays [3,1,2] after Heapify, then becomes [2,1,3], then [1,2,3].
    for ( int i = a.length - 1; i >= 0; i-- ) {
      DeleteMax(i,a);
    }
    return a;
  }

  /**
   * Sorts the array's data using heapsort.
   */
  public static int[] sort(int[] a) throws Exception {
    Heapify(a);
    for ( int i = a.length - 1; i >= 0; i-- ) {
      DeleteMax(i,a);
    }
    return a;
  }

  /**
   * Builds the heap.
   */
  public static void Heapify( double[] a ) throws Exception {
    // Starts at the last node with a child (length/2 - 1) and works back to the root, so both
    // subtrees are already heaps when a parent is bubbled down.
    for ( int i = a.length / 2 - 1; i >= 0 ; i-- ) {
      BubbleDown(i,a,a.length-1);
    }
  }

  /**
   * Builds the heap.
   */
  public static void Heapify( int[] a ) throws Exception {
    for ( int i = a.length / 2 - 1; i >= 0 ; i-- ) {
      BubbleDown(i,a,a.length-1);
    }
  }

  /**
   * An inner "helper" method that bubbles down the ith element of the array
   * so that all children of it are less than or equal to it, if possible,
   * given that all children of it are already heaps.
   * @param i The index of the element.
   * @param a The array.
   * @param size The last index of the heap.
   */
  private static void BubbleDown( int i, double a[], int size ) throws Exception {
    // The sinking value is held aside; larger children shift up into the hole and top is written
    // once at its final slot.
    double top = a[i];
    int root = i;
/* In the while loop, we'll do the following.  Suppose we're looking at
 * the ith node.  If the ith node doesn't have at least one child,
 * the while condition will fail and the following statement after the
 * while loop will place top in the ith slot
 * exchange a[i] with the appriate child's element
 * and reindex i to be the new location of that child.
 * We stop when all children of a[i] are <= a[i] or if the ith node's
 * left child's index exceeds the size of the array.
 */
    while ( root*2 + 1 <= size ) {
      // When the left child is the last index there is no right child, so index size+1 is never
      // read. On equal children the right one is taken.
      if ( root*2 + 1 == size || ( a[root*2 + 1] > a[root*2 + 2] ) ) {
          // A child equal to top still moves up; only a strictly smaller child stops the loop.
          // Written as !(x < top), a NaN child also moves up.
          if ( !( a[root*2 + 1] < top ) ) {
            a[root] = a[root*2 + 1];
            root = root*2 + 1;
            continue;
          }
      } else if ( !( a[root*2 + 2] < top ) ) {
        a[root] = a[root*2 + 2];
        root = root*2 + 2;
        continue;
      }
      break;
    }
    a[root] = top;
  }

  /**
   * An inner "helper" method that bubbles down the ith element of the array
   * so that all children of it are less than or equal to it, if possible,
   * given that all children of it are already heaps.
   * @param i The index of the element.
   * @param a The array.
   * @param size The last index of the heap.
   */
  private static void BubbleDown( int i, int a[], int size ) throws Exception {
    int top = a[i];
    int root = i;
/* In the while loop, we'll do the following.  Suppose we're looking at
 * the ith node.  If the ith node doesn't have at least one child,
 * the while condition will fail and the following statement after the
 * while loop will place top in the ith slot
 * exchange a[i] with the appriate child's element
 * and reindex i to be the new location of that child.
 * We stop when all children of a[i] are <= a[i] or if the ith node's
 * left child's index exceeds the size of the array.
 */
    while ( root*2 + 1 <= size ) {
      if ( root*2 + 1 == size || ( a[root*2 + 1] > a[root*2 + 2] ) ) {
          // Same rule as the double version: a child >= top moves up.
          if ( ( a[root*2 + 1] >= top ) ) {
            a[root] = a[root*2 + 1];
            root = root*2 + 1;
            continue;
          }
      } else if ( ( a[root*2 + 2] >= top ) ) {
        a[root] = a[root*2 + 2];
        root = root*2 + 2;
        continue;
      }
      break;
    }
    a[root] = top;
  }

  /**
   * Moves the maximum of the heap to position i and restores the heap
   * on the elements before i.
   * Uses method BubbleDown.
   * @param i The position that receives the maximum.
   * @param a The array.
   */
  public static void DeleteMax( int i, double a[] ) throws Exception {
    swap( 0, i, a);
    // The heap now ends at i-1, so the maximum just placed at i stays put; for i = 0 the size is
    // -1 and nothing moves.
    BubbleDown( 0, a, i-1 );
  }

 /**
   * Swaps two given elements in the array.
   * @param i The first element.
   * @param j The second element.
   * @param a The array.
   */
  private static void swap( int i, int j, double a[] ) throws Exception {
     double temp = a[i];
     a[i] = a[j];
     a[j] = temp;
     return;
  }

  /**
   * Moves the maximum of the heap to position i and restores the heap
   * on the elements before i.
   * Uses method BubbleDown.
   * @param i The position that receives the maximum.
   * @param a The array.
   */
  public static void DeleteMax( int i, int a[] ) throws Exception {
    swap( 0, i, a);
    BubbleDown( 0, a, i-1 );
  }

 /**
   * Swaps two given elements in the array.
   * @param i The first element.
   * @param j The second element.
   * @param a The array.
   */
  private static void swap( int i, int j, int a[] ) throws Exception {
     int temp = a[i];
     a[i] = a[j];
     a[j] = temp;
     return;
  }
}
