/*
 * Groups pointer-state predicates and a Markdown composable in one object that also serves as a
 * TaskContinuation. The pointer helpers read a PointerChange's current and previous pressed flags,
 * its positions and its consumed flag. From these they classify press and release transitions,
 * work out the movement since the last event and test whether the pointer lies outside a packed
 * size, widened by padding for one pointer kind. Markdown builds a renderer once and keeps it
 * across recompositions: it takes or builds an image loader, assembles and registers plugins, lets
 * each registered plugin shape the shared parser, configuration, visitor and span builders, then
 * fills any unset defaults. The renderer and a keyed view factory are then handed to EmbeddedView,
 * and then always returns null.
 */
package profile.phone

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.k_2
import com.google.android.gms.tasks.Task
import continuations.TaskContinuation
import destination.DestinationProcessor
import drawables.DefaultImageSizeResolver
import drawables.NoOpDrawableLoader
import extension.ExtensionPlugin
import extras.CreationExtras
import formatting.FormattingPlugin
import geometry.PackedPosition
import geometry.PackedSize
import graphics.ColorAlpha
import highlight.NoOpSyntaxHighlight
import imageloading.ImageLoader
import images.ImageStore
import images.ImagesPlugin
import lists.ListPlugin
import markdown.DefaultLinkResolver
import markdown.LineBreakPlugin
import markdown.MarkdownConfiguration
import markdown.MarkdownPlugin
import markdown.MarkdownRenderer
import markdown.MarkdownRendererImpl
import markdown.MarkdownVisitor
import markdown.PluginRegistry
import markdown.SpansFactory
import markdown.VisitorFactory
import markdowncore.CorePlugin
import markdowncore.MarkdownTheme
import markdownui.LinkClickPlugin
import markdownui.MarkdownTextUpdate
import markdownui.MarkdownTextViewFactory
import material.LocalContentAlpha
import material.LocalContentColor
import material.LocalTextStyle
import parser.MarkdownParser
import platform.LocalContext
import pointer.PointerChange
import pointer.PointerKind
import ru.dravitia.mobile.feature_profile.ui.phone.change.PhoneViewModel
import style.ShadowStyle
import tables.TablePlugin
import tables.TableTheme
import text.TextStyle
import transition.FadeTransition
import ui.Modifier
import unit.TextSize
import viewinterop.EmbeddedView
import viewmodelfactory.ViewModelFactoryProvider
import viewmodels.createViewModel
import java.util.Collections

object PhoneProfileComposables : TaskContinuation {

    @JvmStatic
    fun isHandleAtStart(state: PointerChange): Boolean {
        // True only on a release transition: the pointer was down on the previous event and is up
        // now, whether or not the change was consumed.
        return !state.pressed && state.previousPressed
    }

    @JvmStatic
    fun isHandleAtEnd(state: PointerChange): Boolean {
        // True only on a press transition, up before and down now, that nothing has consumed yet;
        // isHandleVisible is the same test without the consumed check.
        return !state.isConsumed && state.pressed && !state.previousPressed
    }

    @JvmStatic
    fun isHandleVisible(state: PointerChange): Boolean {
        return state.pressed && !state.previousPressed
    }

    @JvmStatic
    fun getSelectionOffset(state: PointerChange, ignoreConsumed: Boolean): PackedPosition {
        val selectCaretOffset = state.position
        // The delta since the previous event, for example position (10, 5) with previous (4, 2)
        // gives (6, 3).
        val adjustedOffset = selectCaretOffset.minus(state.previousPosition)
        // A consumed change reports no movement unless the caller passes ignoreConsumed, in which
        // case the raw delta is returned.
        return if (!ignoreConsumed && state.isConsumed) PackedPosition.Zero else adjustedOffset
    }

    @JvmStatic
    fun isOutsideBounds(state: PointerChange, size: Long): Boolean {
        val selectCaretOffset = state.position
        val caretX = selectCaretOffset.x
        val caretY = selectCaretOffset.y
        // size packs the width into the high 32 bits and the height into the low 32 bits
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        // The edges count as inside because only strict comparisons fail: with width 200, x = 200
        // is inside and x = -1 is outside.
        return caretX < 0.0f || caretX > width.toFloat() || caretY < 0.0f || caretY > height.toFloat()
    }

    @JvmStatic
    fun isOutsideBoundsWithPadding(state: PointerChange, size: Long, padding: PackedSize): Boolean {
        val pointerType = state.type
        // Only pointers whose kind matches 1 get the padded test; every other kind falls back to
        // the plain bounds check.
        if (!PointerKind.isSame(pointerType, 1)) {
           return this.isOutsideBounds(state, size)
        }
        val selectCaretOffset = state.position
        val caretX = selectCaretOffset.x
        val caretY = selectCaretOffset.y
        // The padding widens the accepted area on every side
        val left = -padding.width
        // For example, a width of 200 with padding.width 10 accepts x from -10 through 210.
        val right = padding.width + (size shr 32).toInt()
        val top = -padding.height
        val bottom = padding.height + (size and 0xFFFFFFFFL).toInt()
        return caretX < left || caretX > right || caretY < top || caretY > bottom
    }

    @JvmStatic
    @Composable
    fun Markdown(
        markdown: String,
        modifier: Modifier = Modifier,
        color: ColorAlpha = ColorAlpha.Unspecified,
        background: ColorAlpha = ColorAlpha.Unspecified,
        fontSize: TextSize = TextSize.Unspecified,
        shadow: ShadowStyle? = null,
        lineHeight: TextSize = TextSize.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        softWrap: Boolean = false,
        minLines: Int? = null,
        style: TextStyle = LocalTextStyle.current,
        lineLimit: Int? = null,
        onClick: (() -> Unit)? = null,
        selectable: Boolean = false,
        imageLoader: ImageLoader? = null,
        listIndent: Int = 7,
        onLinkClick: ((String) -> Unit)? = null,
        onTextLayout: ((TextView) -> Unit)? = null,
    ) {
        // Content color with the local alpha applied; it is one of the keys of the view-factory
        // remember below.
        val colorWithAlpha = LocalContentColor.current.withAlpha(LocalContentAlpha.current)
        val localContext = LocalContext.current
        // The renderer and its plugins are assembled once and kept across recompositions
        val markwon = remember<MarkdownRenderer> {
            // Without a caller loader, a new one is built from the context with a fade transition
            // factory replacing the default transition.
            val effectiveLoader = if (imageLoader == null) {
                val loaderBuilder = ImageLoader.Builder(localContext)
                val fadeFactory = FadeTransition.Factory(100, 2)
                loaderBuilder.defaults = loaderBuilder.defaults.copy(transitionFactory = fadeFactory)
                loaderBuilder.build()
            } else {
                imageLoader
            }
            // The capacity is only an initial size; the list grows to hold every plugin added
            // below.
            val plugins = ArrayList<MarkdownPlugin>(3)
            val bufferType = TextView.BufferType.SPANNABLE
            plugins.add(CorePlugin())
            plugins.add(ExtensionPlugin())
            val imageStore = ImageStore(localContext)
            plugins.add(ImagesPlugin(imageStore, effectiveLoader))
            plugins.add(FormattingPlugin())
            val density = localContext.resources.displayMetrics.density
            val tableThemeBuilder = TableTheme.Builder()
            tableThemeBuilder.borderWidth = -1
            // Converts dp to whole pixels with rounding: at density 2.75, 4 * 2.75 + 0.5 = 11.5,
            // which truncates to 11.
            tableThemeBuilder.cellPadding = (4 * density + 0.5f).toInt()
            tableThemeBuilder.borderWidth = (1 * density + 0.5f).toInt()
            val tableTheme = TableTheme(tableThemeBuilder)
            plugins.add(TablePlugin(tableTheme))
            plugins.add(ListPlugin(listIndent))
            plugins.add(LineBreakPlugin())
            plugins.add(LinkClickPlugin(onLinkClick))
            if (plugins.isEmpty()) {
                throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
            }
            // The configuration loop below walks registry.plugins rather than the raw list, so its
            // order is whatever the registry reports.
            val registry = PluginRegistry(plugins)
            for (plugin in plugins) {
                registry.register(plugin)
            }
            val orderedPlugins = registry.plugins
            val parserBuilder = MarkdownParser.Builder()
            val themeDensity = localContext.resources.displayMetrics.density
            val themeBuilder = MarkdownTheme.Builder()
            themeBuilder.headingBreakHeight = -1
            themeBuilder.thematicBreakHeight = -1
            themeBuilder.codeBlockMargin = (8 * themeDensity + 0.5f).toInt()
            // For example, density 2.0 gives 24 * 2 + 0.5 = 48.5, truncated to a 48-pixel block
            // margin.
            themeBuilder.blockMargin = (24 * themeDensity + 0.5f).toInt()
            themeBuilder.blockQuoteWidth = (4 * themeDensity + 0.5f).toInt()
            themeBuilder.bulletListItemStrokeWidth = (1 * themeDensity + 0.5f).toInt()
            themeBuilder.headingBreakHeight = (1 * themeDensity + 0.5f).toInt()
            themeBuilder.thematicBreakHeight = (4 * themeDensity + 0.5f).toInt()
            val configBuilder = MarkdownConfiguration.Builder()
            val visitorBuilder = MarkdownVisitor.Builder()
            val spansBuilder = SpansFactory.Builder()
            // Every plugin writes into the same four builders in turn, so a later plugin can
            // overwrite a setting made by an earlier one.
            for (plugin in orderedPlugins) {
                plugin.configureParser(parserBuilder)
                plugin.configureConfiguration(configBuilder)
                plugin.configureVisitor(visitorBuilder)
                plugin.configureSpansFactory(spansBuilder)
            }
            val theme = MarkdownTheme(themeBuilder)
            // Collections.unmodifiableMap returns a read-only view of the builder's map rather
            // than a copy.
            val spanFactories = Collections.unmodifiableMap(spansBuilder.factories)
            val spansFactory = SpansFactory(spanFactories)
            configBuilder.theme = theme
            configBuilder.spansFactory = spansFactory
            // Fill in defaults for whatever the plugins left unset
            if (configBuilder.drawableLoader == null) {
                configBuilder.drawableLoader = NoOpDrawableLoader()
            }
            if (configBuilder.syntaxHighlight == null) {
                configBuilder.syntaxHighlight = NoOpSyntaxHighlight()
            }
            if (configBuilder.linkResolver == null) {
                configBuilder.linkResolver = DefaultLinkResolver()
            }
            if (configBuilder.destinationProcessor == null) {
                configBuilder.destinationProcessor = DestinationProcessor.NoOp()
            }
            if (configBuilder.imageSizeResolver == null) {
                configBuilder.imageSizeResolver = DefaultImageSizeResolver()
            }
            // The configuration must be built only after the theme, span factory and defaults are
            // set, since the builder is read here.
            val configuration = MarkdownConfiguration(configBuilder)
            // The visitor factory takes the finished configuration, so it is created after it.
            val visitorFactory = VisitorFactory(visitorBuilder, configuration)
            val parser = MarkdownParser(parserBuilder)
            val pluginList = Collections.unmodifiableList(orderedPlugins)
            // As the last expression of the block, this renderer becomes the remembered value used
            // for every render.
            MarkdownRendererImpl(bufferType, parser, visitorFactory, pluginList, true)
        }
        // The factory is rebuilt whenever any listed key changes; markdown, selectable and
        // onTextLayout are not keys and reach the view through MarkdownTextUpdate instead.
        val memoizedTextStyle = remember(
            color,
            background,
            colorWithAlpha,
            fontSize,
            shadow,
            lineHeight,
            maxLines,
            softWrap,
            minLines,
            style,
            lineLimit,
            onClick
        ) {
            MarkdownTextViewFactory(
                color,
                background,
                colorWithAlpha,
                fontSize,
                shadow,
                lineHeight,
                maxLines,
                softWrap,
                minLines,
                style,
                lineLimit,
                onClick
            )
        }
        // A new MarkdownTextUpdate is created on each recomposition, carrying the remembered
        // renderer, the current text and maxLines to the embedded TextView.
        EmbeddedView(
            memoizedTextStyle, modifier, MarkdownTextUpdate(markwon, markdown, selectable, onTextLayout, maxLines)
        )
    }

    /**
     * Always returns null, whatever the task passed in.
     */
    override fun then(task: Task<*>): Any? {
        return null
    }
}
