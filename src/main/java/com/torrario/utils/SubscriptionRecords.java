/*
 * Record types that Notifiers stores and matches on a and b with Objects.equals; a caller reads
 * the public handler field of each matched record.
 */
package com.torrario.utils;

/**
 * A handler together with the values it subscribed to.
 */
public class SubscriptionRecords {

	public static class SubscriptionRecord2<H, A> {
		public final H handler;
		public final A a;

		public SubscriptionRecord2(H handler, A a) {
			this.handler = handler;
			this.a = a;
		}
	}

	public static class SubscriptionRecord3<H, A, B> {
		public final H handler;
		public final A a;
		public final B b;

		public SubscriptionRecord3(H handler, A a, B b) {
			this.handler = handler;
			this.a = a;
			this.b = b;
		}
	}
}
