// Stand-in for the Kotlin Android Extensions accessors of layout activity_story_detail: each reads its view by id.
package kotlinx.android.synthetic.main.activity_story_detail

import android.app.Activity
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.ralvinia.home.R
import com.ralvinia.home.features.learning.stories.StoryBottomSheetView
import com.ralvinia.stardust.components.molecules.UserInputBarView

val Activity.bottomSheet: StoryBottomSheetView get() = findViewById(R.id.bottomSheet)
val Activity.svParent: NestedScrollView get() = findViewById(R.id.svParent)
val Activity.flFragmentContainer: FrameLayout get() = findViewById(R.id.flFragmentContainer)
val Activity.uibStoryCommentBar: UserInputBarView get() = findViewById(R.id.uibStoryCommentBar)
