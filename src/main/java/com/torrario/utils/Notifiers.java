package com.torrario.utils;

import com.torrario.utils.SubscriptionRecords.SubscriptionRecord2;
import com.torrario.utils.SubscriptionRecords.SubscriptionRecord3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps subscriptions of handlers to values and gives back the ones a notification concerns: the
 * records whose values equal the notified ones.
 */
public class Notifiers {

	public static <H, A> Notifier2<H, A> notifier2() {
		return new Notifier2<H, A>();
	}

	public static <H, A, B> Notifier3<H, A, B> notifier3() {
		return new Notifier3<H, A, B>();
	}

	public static class Notifier2<H, A> {
		private final List<SubscriptionRecord2<H, A>> records = new ArrayList<SubscriptionRecord2<H, A>>();

		public void subscribeToEvent(H handler, A a) {
			records.add(new SubscriptionRecord2<H, A>(handler, a));
		}

		/**
		 * A new list, so a handler may subscribe while it is being notified.
		 */
		public List<SubscriptionRecord2<H, A>> getSubscribersToNotify(A a) {
			List<SubscriptionRecord2<H, A>> found = new ArrayList<SubscriptionRecord2<H, A>>();
			for (SubscriptionRecord2<H, A> record : records) {
				if (Objects.equals(record.a, a)) {
					found.add(record);
				}
			}
			return found;
		}

		public boolean isEmpty() {
			return records.isEmpty();
		}
	}

	public static class Notifier3<H, A, B> {
		private final List<SubscriptionRecord3<H, A, B>> records = new ArrayList<SubscriptionRecord3<H, A, B>>();

		public void subscribeToEvent(H handler, A a, B b) {
			records.add(new SubscriptionRecord3<H, A, B>(handler, a, b));
		}

		/**
		 * A new list, so a handler may subscribe while it is being notified.
		 */
		public List<SubscriptionRecord3<H, A, B>> getSubscribersToNotify(A a, B b) {
			List<SubscriptionRecord3<H, A, B>> found = new ArrayList<SubscriptionRecord3<H, A, B>>();
			for (SubscriptionRecord3<H, A, B> record : records) {
				if (Objects.equals(record.a, a) && Objects.equals(record.b, b)) {
					found.add(record);
				}
			}
			return found;
		}

		public boolean isEmpty() {
			return records.isEmpty();
		}
	}
}
