#!/usr/bin/env python3
"""Imports of Compose/coroutine reference types under a package that doesn't hold them
(`import ui.Modifier;`, `import text.TextStyle;`...) -> the real class. Value classes (Dp, Color,
Constraints, Offset, Size, TextUnit) are left: compiled code holds them as primitives.
Usage: compose_types.py FILE... (idempotent). Written by the ui part."""
import os, re, sys
REAL = {
 'Modifier': 'androidx.compose.ui.Modifier', 'Alignment': 'androidx.compose.ui.Alignment',
 'TextStyle': 'androidx.compose.ui.text.TextStyle', 'PaddingValues': 'androidx.compose.foundation.layout.PaddingValues',
 'MeasurePolicy': 'androidx.compose.ui.layout.MeasurePolicy', 'Brush': 'androidx.compose.ui.graphics.Brush',
 'Painter': 'androidx.compose.ui.graphics.painter.Painter', 'Placeable': 'androidx.compose.ui.layout.Placeable',
 'MeasureScope': 'androidx.compose.ui.layout.MeasureScope', 'MeasureResult': 'androidx.compose.ui.layout.MeasureResult',
 'Measurable': 'androidx.compose.ui.layout.Measurable', 'LayoutCoordinates': 'androidx.compose.ui.layout.LayoutCoordinates',
 'Density': 'androidx.compose.ui.unit.Density', 'BoxScope': 'androidx.compose.foundation.layout.BoxScope',
 'Applier': 'androidx.compose.runtime.Applier', 'CoroutineScope': 'kotlinx.coroutines.CoroutineScope',
 'PagerState': 'androidx.compose.foundation.pager.PagerState', 'TextFieldValue': 'androidx.compose.ui.text.input.TextFieldValue',
 'LayoutDirection': 'androidx.compose.ui.unit.LayoutDirection', 'Shape': 'androidx.compose.ui.graphics.Shape',
 'ColumnScope': 'androidx.compose.foundation.layout.ColumnScope', 'RowScope': 'androidx.compose.foundation.layout.RowScope',
 'FontWeight': 'androidx.compose.ui.text.font.FontWeight', 'FontFamily': 'androidx.compose.ui.text.font.FontFamily',
 'AnnotatedString': 'androidx.compose.ui.text.AnnotatedString', 'ContentScale': 'androidx.compose.ui.layout.ContentScale',
 'FocusRequester': 'androidx.compose.ui.focus.FocusRequester', 'ScrollState': 'androidx.compose.foundation.ScrollState',
 'LazyListState': 'androidx.compose.foundation.lazy.LazyListState', 'SnapshotStateList': 'androidx.compose.runtime.snapshots.SnapshotStateList',
 'ImageBitmap': 'androidx.compose.ui.graphics.ImageBitmap', 'ImageVector': 'androidx.compose.ui.graphics.vector.ImageVector',
 'DrawScope': 'androidx.compose.ui.graphics.drawscope.DrawScope', 'ContentDrawScope': 'androidx.compose.ui.graphics.drawscope.ContentDrawScope',
 'SemanticsPropertyReceiver': 'androidx.compose.ui.semantics.SemanticsPropertyReceiver', 'IntrinsicMeasurable': 'androidx.compose.ui.layout.IntrinsicMeasurable',
}
def rewrite(path):
    s = open(path).read(); o = s; kt = path.endswith('.kt')
    base = path[:path.find('src/main/java/') + len('src/main/java/')] if 'src/main/java/' in path else ''
    for m in list(re.finditer(r'^import ([\w.]+)\.(\w+)(;?)[ \t]*$', s, re.M)):
        pk, name = m.group(1), m.group(2)
        if name not in REAL or pk + '.' + name == REAL[name]:
            continue
        rel = base + (pk + '.' + name).replace('.', '/')
        if os.path.exists(rel + '.kt') or os.path.exists(rel + '.java') or os.path.isdir(base + pk.replace('.', '/')) and any(
                re.search(r'\b(class|interface|object)\s+' + name + r'\b', open(os.path.join(base + pk.replace('.', '/'), f)).read())
                for f in os.listdir(base + pk.replace('.', '/')) if f.endswith(('.kt', '.java'))):
            continue
        line = 'import ' + REAL[name] + m.group(3)
        if re.search('^' + re.escape(line) + '$', s, re.M):
            s = s.replace(m.group(0) + '\n', '', 1)
        else:
            s = s.replace(m.group(0), line, 1)
    if s != o:
        open(path, 'w').write(s); return True
    return False
if __name__ == '__main__':
    print(f'rewrote {sum(rewrite(p) for p in sys.argv[1:])} of {len(sys.argv) - 1} files')
