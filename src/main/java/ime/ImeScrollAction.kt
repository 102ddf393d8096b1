package ime

/** Run when control of the keyboard is granted after a fling: carries it on with the fling's velocity. */
class ImeScrollAction(
        private val controller: ImeAnimController,
        private val velocityY: Float
) : () -> Unit {
    override fun invoke() {
        controller.fling(velocityY)
    }
}
