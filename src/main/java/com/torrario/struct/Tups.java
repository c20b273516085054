package com.torrario.struct;

/**
 * Small immutable tuples.
 */
public class Tups {

	/**
	 * A pair; i1() and i2() give its items in order.
	 */
	public static class Tup2<A, B> {
		private final A item1;
		private final B item2;

		public Tup2(A item1, B item2) {
			this.item1 = item1;
			this.item2 = item2;
		}

		public A i1() {
			return item1;
		}

		public B i2() {
			return item2;
		}
	}
}
