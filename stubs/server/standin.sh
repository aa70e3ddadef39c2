#!/bin/bash
# Stand-in for the app's servers, as a background process: HTTPS on 127.0.0.1:443 for every app host (see README.md).
#   stubs/server/standin.sh start    # makes the TLS files on first use, starts, waits until 127.0.0.1:443 answers
#   stubs/server/standin.sh stop     # stops the process it started
#   stubs/server/standin.sh status
# Environment: STANDIN_PORT (443), STANDIN_RUN (pid and log folder, default stubs/server/target), STANDIN_ARGS (extra standin.py options)
set -eu
DIR=$(cd "$(dirname "$0")" && pwd)
PORT=${STANDIN_PORT:-443}
RUN=${STANDIN_RUN:-$DIR/target}
PID=$RUN/standin.pid
LOG=$RUN/standin.log

answering() { (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; }
running() { [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; }

case "${1:-}" in
  start)
    mkdir -p "$RUN"
    if running; then echo "stand-in already running (pid $(cat "$PID"))"; exit 0; fi
    if answering; then echo "something else already listens on 127.0.0.1:$PORT" >&2; exit 1; fi
    [ -f "$DIR/server-key.pem" ] && [ -f "$DIR/truststore.p12" ] || "$DIR/make-certs.sh" >"$RUN/make-certs.log" 2>&1 \
      || { cat "$RUN/make-certs.log" >&2; exit 1; }
    nohup python3 -u "$DIR/standin.py" --port "$PORT" ${STANDIN_ARGS:-} >"$LOG" 2>&1 &
    echo $! >"$PID"
    for _ in $(seq 1 100); do
      if answering; then echo "stand-in up on 127.0.0.1:$PORT (pid $(cat "$PID"), log $LOG)"; exit 0; fi
      running || break
      sleep 0.1
    done
    echo "stand-in did not start:" >&2; cat "$LOG" >&2; exit 1 ;;
  stop)
    if [ -f "$PID" ]; then
      p=$(cat "$PID"); kill "$p" 2>/dev/null || true
      for _ in $(seq 1 50); do kill -0 "$p" 2>/dev/null || break; sleep 0.1; done
      rm -f "$PID"; echo "stand-in stopped"
    else echo "stand-in not running"; fi ;;
  status)
    if running; then echo "running (pid $(cat "$PID"), log $LOG)"; else echo "not running"; exit 1; fi ;;
  *) echo "usage: $0 start|stop|status" >&2; exit 2 ;;
esac
