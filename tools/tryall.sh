#!/bin/bash
# Developer step (not run by CI). Usage: tools/tryall.sh DIR [PATH_PREFIX]
# Moves every pending file (under pending/src/main/java/PATH_PREFIX, default all) back into DIR/src/main/java,
# then compiles (kotlinc, then javac) and moves each file with errors back to pending/, until all that stays compiles.
# The full error list of the first pass (all files in) is in DIR/target/errors-first.txt; the last in DIR/target/errors-last.txt.
# Set NOMOVEIN=1 to skip moving pending files in (just fixpoint what is in src).
set -u
DIR=$(cd "${1:-.}" && pwd); PFX=${2:-}
cd "$DIR"
[ -d target/classes/androidx ] || mvn -B -q generate-sources >/dev/null
[ -s target/cp.txt ] || { mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null; sed -i "s/[^:]*\.aar:\?//g" target/cp.txt; }
KDIR=~/.m2/repository/org/jetbrains
KC=$KDIR/kotlin/kotlin-compiler/2.1.20/kotlin-compiler-2.1.20.jar:$KDIR/kotlin/kotlin-stdlib/2.1.20/kotlin-stdlib-2.1.20.jar:$KDIR/kotlin/kotlin-script-runtime/2.1.20/kotlin-script-runtime-2.1.20.jar:$KDIR/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$KDIR/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$KDIR/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar:$KDIR/annotations/13.0/annotations-13.0.jar
PL="-Xplugin=$KDIR/kotlin/kotlin-compose-compiler-plugin/2.1.20/kotlin-compose-compiler-plugin-2.1.20.jar -Xplugin=$KDIR/kotlin/kotlin-serialization-compiler-plugin/2.1.20/kotlin-serialization-compiler-plugin-2.1.20.jar"
CP=$DIR/target/classes:$(cat target/cp.txt)
OUT=$DIR/target/tryall-out; mkdir -p target
if [ -z "${NOMOVEIN:-}" ] && [ -d "pending/src/main/java/$PFX" ]; then
  (cd pending && find "src/main/java/$PFX" -type f) | while read -r f; do
    [ -e "$f" ] && continue; mkdir -p "$(dirname "$f")"; mv "pending/$f" "$f"; done
  find pending -type d -empty -delete 2>/dev/null
fi
first=1
for round in 1 2 3; do
  for it in $(seq 1 30); do
    rm -rf "$OUT"; mkdir -p "$OUT"
    slot=""; while [ -z "$slot" ]; do for s in 1 2 3; do exec {fd}>/tmp/.tryall-lock$s; if flock -n $fd; then slot=$s; break; fi; exec {fd}>&-; done; [ -z "$slot" ] && sleep 3; done
    java -Xmx5g -cp $KC org.jetbrains.kotlin.cli.jvm.K2JVMCompiler $PL -cp $CP -d "$OUT" -jvm-target 17 -no-stdlib -no-reflect -nowarn src/main/java target/generated-sources/r $( [ -d stubs/android ] && echo stubs/android ) > target/errors-last.txt 2>&1
    rc=$?; exec {fd}>&-
    [ $first = 1 ] && cp target/errors-last.txt target/errors-first.txt && first=0
    files=$(grep -oE '^src/main/java/[^:]+:[0-9]+:[0-9]+: error' target/errors-last.txt | cut -d: -f1 | sort -u)
    echo "kotlin pass $round.$it rc=$rc files-with-errors=$(echo "$files" | grep -c .) in-src=$(find src/main/java -type f | wc -l)"
    [ $rc = 0 ] && break
    if [ -z "$files" ]; then echo "compiler failed without file errors:"; grep -E 'error|exception' target/errors-last.txt | head -5; exit 1; fi
    for f in $files; do mkdir -p "pending/$(dirname "$f")"; mv "$f" "pending/$f"; done
  done
  bad=x; changed=0
  while [ -n "$bad" ]; do
    jf=$(find src/main/java -name '*.java'); [ -z "$jf" ] && break
    rm -rf "$OUT-j"; mkdir -p "$OUT-j"
    bad=$(javac -Xmaxerrs 10000 -nowarn -d "$OUT-j" -cp "$OUT:$CP" $jf $( [ -d stubs/android ] && find stubs/android -name "*.java" ) 2>&1 | tee target/errors-java.txt | grep -oE '^src/main/java/[^:]+\.java:[0-9]+: error' | cut -d: -f1 | sort -u)
    for f in $bad; do mkdir -p "pending/$(dirname "$f")"; mv "$f" "pending/$f"; changed=1; done
  done
  echo "java: $(find src/main/java -name '*.java' | wc -l) java files compile"
  [ $changed = 0 ] && break
done
echo "in src: $(find src/main/java -type f | wc -l)   pending: $(find pending -type f 2>/dev/null | wc -l)"
