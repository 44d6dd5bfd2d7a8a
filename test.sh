#!/usr/bin/env bash
# Test: a missing file, then a send through the local broker.
run() { timeout 120 mvn -q compile exec:java -Dexec.mainClass=edu.quasavex.isslab.Main -Dexec.args="$1 tcp://localhost:1883 user pass"; }
fail() { echo "FAIL: $1"; exit 1; }
got=$(mktemp)
run "$got.none" > "$got" && grep -qx "File Not Found" "$got" || fail "missing file"
timeout 30 mosquitto_sub -t isslab -N -C 11 > "$got" &
sleep 1
run Message.txt || fail send
wait $! && cmp "$got" <(for i in {1..11}; do cat Message.txt; done) || fail "not eleven copies"
printf "\n2 passed, 0 failed\n"
