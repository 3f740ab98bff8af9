#!/usr/bin/env bash
# Makes the placeholder pictures (src/main/res/drawable-xhdpi/<name>.png) from the list in
# tools/placeholder-art.tsv: name, size in dp, shape, colour, word, word colour (or "cut": letters cut
# out of the shape, for pictures that the code tints). Draws with Robolectric's native graphics, which
# render CJK text; PlaceholderArt.java is on the test class path for this run only.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p src/test/java/tools
cp tools/PlaceholderArt.java src/test/java/tools/
trap 'rm -r src/test/java/tools' EXIT
mvn -B -ntp test -Dtest=PlaceholderArt -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=NATIVE \
  -Dspec="$PWD/tools/placeholder-art.tsv" -Dout="$PWD/src/main/res"
