package com.cymeria.core.platform;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * There is no Play Store under test: the factory hands out the review library's own fake manager,
 * whose flow completes at once without showing anything (set in robolectric.properties).
 */
@Implements(ReviewManagerFactory.class)
public class ShadowReviewManagerFactory
{
	@Implementation
	protected static ReviewManager create(Context context)
	{
		return new FakeReviewManager(context);
	}
}
